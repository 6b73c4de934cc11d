/*
 * Adds ekoSrbAppDependency after the inherited modules and imports it with overriding allowed, so
 * its bindings may replace ones already bound.
 */
package com.talronor.clm.mobile.eko.srb.app

import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.github.salomonbrys.kodein.Kodein

class EkoSrbAppApplication : EkoSrbApplication() {

    override fun getDependencies(): Array<Kodein.Module> = arrayOf(*super.getDependencies(), ekoSrbAppDependency)

    override fun applyDependencies(builder: Kodein.Builder, module: Kodein.Module) {
        // Every other module keeps the base class's import rules.
        if (module == ekoSrbAppDependency) builder.import(module, allowOverride = true)
        else super.applyDependencies(builder, module)
    }
}
