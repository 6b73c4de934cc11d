/*
 * Kodein type token that keeps the full generic Navigator<NavigationScreen> type, which a plain
 * class literal would erase.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class BasketCheckoutPresenterNavigatorTypeRef : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
