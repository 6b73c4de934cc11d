/*
 * Builds a ClmRemoteNotificationHandlerImpl from Kodein bindings plus an Android Context. As a
 * function-type object, it can be handed to Kodein directly as a factory that takes a Context
 * argument.
 */
package com.talronor.clm.mobileapp.communication

import android.content.Context
import com.talronor.clm.mobileapp.communication.fcm.ClmRemoteNotificationHandlerImpl
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import io.reactivex.subjects.PublishSubject

internal object RemoteNotificationHandlerFactory : (BindingKodein, Context) -> ClmRemoteNotificationHandlerImpl {
    /**
     * Only the ImageRenderer lookup is scoped with the given context. The subject is resolved by
     * the PUSH_PUBLISHER tag alone.
     */
    override fun invoke(bindingKodein: BindingKodein, context: Context): ClmRemoteNotificationHandlerImpl = ClmRemoteNotificationHandlerImpl(
        bindingKodein.with(context).instance<ImageRenderer>(),
        bindingKodein.instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER)
    )
}
