/*
 * Token for Architecture.Router; it keys the same type that RouterTypeRef does.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class MockRouterTypeRef : TypeReference<Architecture.Router>()
