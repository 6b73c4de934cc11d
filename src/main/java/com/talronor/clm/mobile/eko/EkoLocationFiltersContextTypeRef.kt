/*
 * Type token for the Android context injected into the location filters.
 */
package com.talronor.clm.mobile.eko

import android.content.Context

import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationFiltersContextTypeRef : TypeReference<Context>()
