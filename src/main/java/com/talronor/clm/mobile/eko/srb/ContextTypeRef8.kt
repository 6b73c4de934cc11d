/*
 * Gives Kodein a TypeReference token for Android Context bindings.
 */
package com.talronor.clm.mobile.eko.srb

import android.content.Context

import com.github.salomonbrys.kodein.TypeReference

internal class ContextTypeRef8 : TypeReference<Context>()
