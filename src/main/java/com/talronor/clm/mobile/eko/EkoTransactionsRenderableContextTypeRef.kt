/*
 * Type token keying the context argument for the image renderer lookup.
 */
package com.talronor.clm.mobile.eko

import android.content.Context

import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsRenderableContextTypeRef : TypeReference<Context>()
