/*
 * Points notifications at EkoSrbAppActivity and this app's own icon, while parsing and foreground
 * routing stay with the inherited handler.
 */
package com.talronor.clm.mobile.eko.srb.app.communication

import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppActivity
import com.talronor.clm.mobile.eko.srb.app.R
import com.talronor.clm.mobile.eko.srb.communication.EkoSrbRemoteNotificationHandlerImpl
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer

import io.reactivex.subjects.PublishSubject

class EkoSrbAppRemoteNotificationHandlerImpl(imageRenderer: ImageRenderer, pushPublisher: PublishSubject<String>) : EkoSrbRemoteNotificationHandlerImpl(imageRenderer, pushPublisher) {
    override val baseActivity: Class<*> = EkoSrbAppActivity::class.java

    /**
     * The icon URL is ignored, so every notification gets the same drawable.
     */
    override fun getSmallIcon(icon_url: String?) =  R.drawable.ic_notification
}
