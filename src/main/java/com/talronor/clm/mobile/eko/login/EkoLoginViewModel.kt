package com.talronor.clm.mobile.eko.login

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.captcha.ReCaptchaUseCase
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.login.presentation.LoginViewModel

/** The programs' login: it sends a reCAPTCHA token for the login action when the client gives one. */
class EkoLoginViewModel(app: Application) : LoginViewModel(app) {

    override fun captcha() = injector(getApplication<Application>()).instance<ReCaptchaUseCase>().getCaptchaForLogin()
}
