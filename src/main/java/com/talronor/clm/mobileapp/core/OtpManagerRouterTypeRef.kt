/*
 * Kodein type token for Architecture.Router, used by OtpManagerProvider to resolve the router.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class OtpManagerRouterTypeRef : TypeReference<Architecture.Router>()
