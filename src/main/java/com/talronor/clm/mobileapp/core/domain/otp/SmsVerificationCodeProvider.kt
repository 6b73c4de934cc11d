package com.talronor.clm.mobileapp.core.domain.otp

import com.talronor.clm.mobileapp.core.Architecture

/**
 * Reads the phone number of the device (hint picker) and the one-time code of an incoming SMS (SMS
 * user consent). Results come through the listeners; the activity's results reach it as a
 * CLMCallback.
 */
interface SmsVerificationCodeProvider : Architecture.CLMCallback {

    fun requestForUserPhoneNumber(listener: PhoneNumberListener?)

    /** Waits for an SMS from the number (any sender when null) and hands its text to the listener. */
    fun observeSmsReceiverForNumber(phoneNumber: String?, listener: SmsListener)

    fun unregisterReceiver()

    interface PhoneNumberListener {
        fun onPhoneNumberReceived(phoneNumber: String)
    }

    interface SmsListener {
        fun onSmsUserConsentSuccess()

        fun onSmsUserConsentCancelled()

        fun onSmsUserConsentFailure(exception: Throwable)

        fun onTimeout()

        /** The whole text of the SMS the user let the app read. */
        fun onSmsReceived(message: String?)

        /** The user refused, or no SMS came: the code is typed by hand. */
        fun onSmsMaybeFailure()
    }
}
