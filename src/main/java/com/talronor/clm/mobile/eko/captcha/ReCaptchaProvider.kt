/*
 * Contract for obtaining per-action reCAPTCHA tokens as Singles after an initialization step.
 */
package com.talronor.clm.mobile.eko.captcha

import io.reactivex.Single

interface ReCaptchaProvider {

    fun initializeRecaptchaClient(
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    )

    fun executeLoginAction(): Single<String>

    fun executeEnrollmentAction(): Single<String>

    fun executeResetPasswordAction(): Single<String>

    fun closeRecaptchaClient()

    companion object {
        // Injector binding name under which the key is looked up.
        const val RE_CAPTCHA_KEY = "RE_CAPTCHA_KEY"
    }
}
