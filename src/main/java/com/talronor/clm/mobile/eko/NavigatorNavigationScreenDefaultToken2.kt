/*
 * Kodein type token for Architecture.Navigator over Architecture.Navigator.NavigationScreen,
 * keeping the nested generic argument past erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class NavigatorNavigationScreenDefaultToken2: TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>() {}
