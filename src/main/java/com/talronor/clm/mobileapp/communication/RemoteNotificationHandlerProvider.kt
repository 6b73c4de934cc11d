/*
 * Builds the same handler as RemoteNotificationHandlerFactory but from a no-argument binding. This
 * means the ImageRenderer is resolved without any Context, while the PUSH_PUBLISHER subject is
 * still fetched by its tag.
 */
package com.talronor.clm.mobileapp.communication

import com.talronor.clm.mobileapp.communication.fcm.ClmRemoteNotificationHandlerImpl
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.subjects.PublishSubject

internal object RemoteNotificationHandlerProvider : (NoArgBindingKodein) -> ClmRemoteNotificationHandlerImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein): ClmRemoteNotificationHandlerImpl = ClmRemoteNotificationHandlerImpl(
        bindingKodein.instance<ImageRenderer>(),
        bindingKodein.instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER))
}
