/*
 * Kodein type token for looking up the bound Architecture.ErrorHandler instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class ErrorHandlerTypeRef : TypeReference<Architecture.ErrorHandler>()
