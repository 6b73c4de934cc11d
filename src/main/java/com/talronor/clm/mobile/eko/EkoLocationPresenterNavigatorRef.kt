/*
 * Kodein type token for Navigator<NavigationScreen>; the subclass keeps the generic argument past
 * type erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterNavigatorRef : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
