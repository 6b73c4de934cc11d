/*
 * Wraps the reCAPTCHA Android client behind ReCaptchaProvider and turns its coroutine calls into
 * RxJava Singles. initializeRecaptchaClient fetches a client on the activity's lifecycleScope
 * using the injected key and records the outcome in the initialized flag. The three execute
 * methods read that flag and the stored client, so initialization must finish before they can
 * produce a real token. Each one succeeds with a token, or with an empty string when the provider
 * is uninitialized, the activity is gone, or execution fails, so the Single never errors.
 * closeRecaptchaClient only clears the flag.
 */
package com.talronor.clm.mobile.eko.captcha

import androidx.lifecycle.lifecycleScope
import com.talronor.clm.mobile.eko.captcha.ReCaptchaProvider.Companion.RE_CAPTCHA_KEY
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import io.reactivex.Single
import kotlinx.coroutines.launch

class GoogleReCaptchaProvider(private val activityWrapper: ActivityWrapper) : ReCaptchaProvider {

    /**
     * Assigned only by a successful fetch; reading it earlier would throw, which the initialized
     * check in each execute method prevents.
     */
    internal lateinit var recaptchaClient: RecaptchaClient
    private var initialized: Boolean = false

    override fun initializeRecaptchaClient(
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable) -> Unit)?
    ) {
        // With no activity nothing is fetched and neither callback runs; only the flag is cleared.
        activityWrapper.getActivity()?.let { activity ->

            activity.lifecycleScope.launch {
                val key: String = activityWrapper.getActivity()!!.injector().instance(RE_CAPTCHA_KEY)

                // A blank key fails fast with a named exception instead of asking the library for
                // a client.
                if (key.isBlank()) {
                    initialized = false
                    onFailure?.invoke(Exception("ReCaptchaKeyIsBlank"))
                    return@launch
                }

                try {
                    // fetchClient suspends inside the coroutine; only RecaptchaException is
                    // caught, and the key is resolved from the injector a second time.
                    recaptchaClient = Recaptcha.fetchClient(
                        activityWrapper.getActivity()!!.application,
                        activityWrapper.getActivity()!!.injector().instance(RE_CAPTCHA_KEY)
                    )
                    initialized = true

                    onSuccess?.invoke()
                } catch (e: RecaptchaException) {
                    initialized = false
                    onFailure?.invoke(e)
                }
            }
        } ?: run {
            initialized = false
        }
    }

    override fun executeLoginAction(): Single<String> {
        return Single.create { emitter ->
            if (!initialized) {
                // Not initialized: the Single succeeds with an empty token rather than erroring.
                emitter.onSuccess("")
            } else {
                activityWrapper.getActivity()?.let { activity ->
                    activity.lifecycleScope.launch {
                        val result = recaptchaClient.execute(RecaptchaAction.LOGIN)

                        // At most one branch fires: a successful Result has no exception, and a
                        // failed one maps to an empty token.
                        if (result.isSuccess) {
                            emitter.onSuccess(result.getOrThrow())
                        }

                        if (result.exceptionOrNull() != null) {
                            emitter.onSuccess("")
                        }
                    }
                } ?: run {
                    emitter.onSuccess("")
                }
            }
        }
    }

    override fun executeEnrollmentAction(): Single<String> {
        return Single.create { emitter ->
            if (!initialized) {
                emitter.onSuccess("")
            } else {
                activityWrapper.getActivity()?.let { activity ->
                    activity.lifecycleScope.launch {
                        // Same flow as executeLoginAction, under the custom action enrollment.
                        val result = recaptchaClient.execute(RecaptchaAction.custom("enrollment"))

                        if (result.isSuccess) {
                            emitter.onSuccess(result.getOrThrow())
                        }

                        if (result.exceptionOrNull() != null) {
                            emitter.onSuccess("")
                        }
                    }
                } ?: run {
                    emitter.onSuccess("")
                }
            }
        }
    }

    override fun executeResetPasswordAction(): Single<String> {
        return Single.create { emitter ->
            if (!initialized) {
                emitter.onSuccess("")
            } else {
                activityWrapper.getActivity()?.let { activity ->
                    activity.lifecycleScope.launch {
                        // Same flow again, under the custom action passwordReset.
                        val result = recaptchaClient.execute(RecaptchaAction.custom("passwordReset"))

                        if (result.isSuccess) {
                            emitter.onSuccess(result.getOrThrow())
                        }

                        if (result.exceptionOrNull() != null) {
                            emitter.onSuccess("")
                        }
                    }
                } ?: run {
                    emitter.onSuccess("")
                }
            }
        }
    }

    /**
     * recaptchaClient stays assigned; execute calls return empty tokens until initialization
     * succeeds again.
     */
    override fun closeRecaptchaClient() {
        initialized = false
    }
}
