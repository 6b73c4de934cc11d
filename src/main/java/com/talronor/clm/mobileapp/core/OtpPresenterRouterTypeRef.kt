/*
 * Kodein type token that resolves the same Architecture.Router type as OtpManagerRouterTypeRef.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class OtpPresenterRouterTypeRef : TypeReference<Architecture.Router>()
