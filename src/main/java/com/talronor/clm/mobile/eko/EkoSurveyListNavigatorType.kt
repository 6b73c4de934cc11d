/*
 * Kodein type token for Architecture.Navigator that keeps its NavigationScreen type argument
 * despite erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSurveyListNavigatorType : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
