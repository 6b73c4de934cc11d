/*
 * Groups the shared string constants, three throwable types and the Biometric interface, whose
 * prompt methods report results either through callbacks or through RxJava Single values.
 */
package com.talronor.clm.mobileapp.core.domain.biometric

import io.reactivex.Single

interface BiometricContract {
    companion object {
        const val USER_BIOMETRIC_PERMISSION = "USER_BIOMETRIC_PERMISSION"
        const val PASSWORD_KEY_NAME = "OMV_BIOMETRIC_PASSWORD_KEY"
        /**
         * Matches the provider name Android uses for its platform key store.
         */
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_STORE_SEPARATOR = ","
    }

    class BiometricError(message: String) : Throwable(message)

    class NegativeButtonError(message: String) : Throwable(message)

    class UnsupportedSdkVersionException : Exception()

    interface Biometric {
        fun doSupportBiometric(): Boolean
        /**
         * Only successScan must be given; the failure and error callbacks default to doing
         * nothing.
         */
        fun showPrompt(
            userName: String,
            successScan: () -> Unit,
            failureScan: () -> Unit = {},
            errorScan: () -> Unit = {})

        fun showPromptForEncryptPassword(
            userName: String,
            userPassword: String
        ): Single<String>

        fun showPromptForDecryptPassword(userName: String, encryptedPassword: String): Single<String>
    }
}
