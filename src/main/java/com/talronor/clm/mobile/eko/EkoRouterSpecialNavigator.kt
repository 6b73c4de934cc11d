/*
 * Kodein key for the EkoScreen navigator that the router keeps in its navigator field.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterSpecialNavigator : TypeReference<Architecture.Navigator<EkoScreen>>()
