@file:JvmName("Injector")

package com.talronor.clm.mobileapp.core.util

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware

/**
 * The application's Kodein container, reached from any context of the app.
 */
fun Context.injector(): Kodein = (applicationContext as KodeinAware).kodein

@JvmName("injectorOf")
fun injector(context: Context): Kodein = context.injector()

/** The application's Kodein container, as a property of the context. */
val Context.injector: Kodein get() = injector()
