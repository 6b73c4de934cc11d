/*
 * Captures Navigator with its NavigationScreen argument, which plain class references lose.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListNavigatorTypeRef : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
