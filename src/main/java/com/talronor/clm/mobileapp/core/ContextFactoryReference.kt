/*
 * Kodein type token for the Android Context type, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context

import com.github.salomonbrys.kodein.TypeReference

internal class ContextFactoryReference: TypeReference<Context>()
