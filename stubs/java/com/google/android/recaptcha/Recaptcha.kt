// Stands in for Google's reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha), which is
// not served here: the members the project calls, with a client whose every action succeeds.
package com.google.android.recaptcha

import android.app.Application

/** The SDK's entry point: gives a client for the site key. */
object Recaptcha {
    /** A client for the key; a blank key fails as the SDK's does. */
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException("Invalid site key")
        return RecaptchaClient()
    }
}

/** Runs an action; the token proves nothing here, the stand-in server never checks it. */
class RecaptchaClient internal constructor() {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String> = Result.success("test-token")
}

/** What the user is doing: LOGIN, or a custom action name. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")

        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}

class RecaptchaException(message: String) : Exception(message)
