/*
 * Kodein type token capturing the navigator parameterised by the generic NavigationScreen type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class NavigatorNavigationScreenType : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
