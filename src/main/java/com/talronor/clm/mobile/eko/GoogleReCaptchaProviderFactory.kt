/*
 * Builds a GoogleReCaptchaProvider for a Kodein no-argument binding.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.captcha.GoogleReCaptchaProvider
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object GoogleReCaptchaProviderFactory : (NoArgBindingKodein) -> GoogleReCaptchaProvider {
    /**
     * The constructor argument comes from the container, looked up by the parameter's inferred
     * type.
     */
    override fun invoke(singleton: NoArgBindingKodein) = GoogleReCaptchaProvider(singleton.kodein.instance())
}
