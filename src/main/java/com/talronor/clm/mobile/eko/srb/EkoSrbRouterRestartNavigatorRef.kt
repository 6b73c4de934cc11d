/*
 * A Kodein TypeReference carrying ActivityWrapper as its captured generic type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterRestartNavigatorRef : TypeReference<ActivityWrapper>()
