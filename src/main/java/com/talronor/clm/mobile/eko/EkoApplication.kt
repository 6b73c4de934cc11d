/*
 * Extends the enterprise application's Kodein module list with the Facebook and Google analytics
 * modules and the eko module. The eko module is imported with overriding allowed, and every other
 * module goes through the parent's handling.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.analytics.facebook.facebookAnalyticsDependency
import com.talronor.clm.mobile.analytics.google.googleAnalyticsDependency
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.github.salomonbrys.kodein.Kodein

open class EkoApplication: EnterpriseApplication() {

    override fun getDependencies(): Array<Kodein.Module> {
        return super.getDependencies() + facebookAnalyticsDependency + googleAnalyticsDependency + ekoDependency
    }

    override fun applyDependencies(builder: Kodein.Builder, module: Kodein.Module) {
        when(module) {
            ekoDependency -> builder.import(module, true)
            else -> super.applyDependencies(builder, module)
        }
    }
}
