package com.talronor.clm.mobileapp.core.presentation

import android.app.Application
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware

/**
 * The app's Application: it builds the Kodein container from the modules getDependencies() lists, in
 * that order, each imported through applyDependencies(), which a program overrides to let its own
 * module replace earlier bindings.
 */
abstract class BaseApplication : Application(), KodeinAware {

    override val kodein: Kodein by lazy {
        Kodein { getDependencies().forEach { applyDependencies(this, it) } }
    }

    abstract fun getDependencies(): Array<Kodein.Module>

    open fun applyDependencies(builder: Kodein.Builder, module: Kodein.Module) {
        builder.import(module)
    }

    companion object {
        /** True when the app runs under a test harness (JUnit is on the class path only then). */
        fun isRunningTest(): Boolean =
            try {
                Class.forName("org.junit.Test")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
    }
}
