/*
 * Type token for a Navigator of NavigationScreen, which carries the generic parameter into Kodein
 * lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency80InstanceType3 : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
