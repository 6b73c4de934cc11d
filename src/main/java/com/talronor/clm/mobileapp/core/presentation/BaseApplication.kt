package com.talronor.clm.mobileapp.core.presentation

import android.app.Application
import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.util.ActivityWrapper

/**
 * The app's Application: it builds the Kodein container from the modules getDependencies() lists, in
 * that order, each imported through applyDependencies(), which a program overrides to let its own
 * module replace earlier bindings. The Application itself is bound as Application and as Context.
 */
abstract class BaseApplication : Application(), KodeinAware {

    override val kodein: Kodein by lazy {
        Kodein {
            bind<Application>() with instance(this@BaseApplication)
            bind<Context>() with instance(this@BaseApplication)
            getDependencies().forEach { applyDependencies(this, it) }
        }
    }

    /** The holder of the current activity follows the activities from the first one on. */
    override fun onCreate() {
        super.onCreate()
        kodein.instance<ActivityWrapper>()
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
