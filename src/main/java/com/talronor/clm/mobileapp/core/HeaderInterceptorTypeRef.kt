/*
 * Kodein type token for looking up the bound Architecture.HeaderInterceptor instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class HeaderInterceptorTypeRef : TypeReference<Architecture.HeaderInterceptor>()
