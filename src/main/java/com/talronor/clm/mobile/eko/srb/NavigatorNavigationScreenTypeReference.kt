/*
 * Kodein type token for a Navigator typed on NavigationScreen. It stays distinct from other
 * Navigator type arguments.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class NavigatorNavigationScreenTypeReference : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
