/*
 * Captures the nested generic Architecture.Navigator over NavigationScreen as a TypeReference,
 * keeping its argument at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencySingleton2 : TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
