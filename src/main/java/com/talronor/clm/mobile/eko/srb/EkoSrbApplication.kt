/*
 * Adds ekoSrbDependency to the Kodein modules from EkoApplication and imports it with overriding
 * allowed, so its bindings may replace ones already declared; every other module goes through the
 * parent's handling.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.EkoApplication
import com.github.salomonbrys.kodein.Kodein

open class EkoSrbApplication : EkoApplication() {

    override fun applyDependencies(builder: Kodein.Builder, module: Kodein.Module) {
        when(module) {
            ekoSrbDependency -> builder.import(module, true)
            else -> super.applyDependencies(builder, module)
        }
    }

    override fun getDependencies(): Array<Kodein.Module> = super.getDependencies() + ekoSrbDependency
}
