/*
 * Kodein key for the ActivityWrapper whose activity restartNavigator gives a bare intent.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterRestartNavigatorActivityWrapper : TypeReference<ActivityWrapper>()
