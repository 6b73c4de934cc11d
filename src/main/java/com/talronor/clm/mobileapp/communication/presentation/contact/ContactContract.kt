package com.talronor.clm.mobileapp.communication.presentation.contact

import com.talronor.clm.mobileapp.core.Architecture

/** Calling a phone number: the CALL_PHONE permission, asked of the user when missing. */
interface ContactContract {

    /** Registered with the app's callbacks handler while a screen may ask for the permission. */
    interface CallPhoneProvider : Architecture.CLMCallback {
        fun isCallPhonePermissionGranted(): Boolean

        fun requestCallPhonePermission(listener: Listener)

        interface Listener {
            fun onCallPhonePermissionGranted()

            fun onCallPhonePermissionDenied()
        }
    }
}
