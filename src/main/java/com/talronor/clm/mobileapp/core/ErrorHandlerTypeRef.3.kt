/*
 * Type token for the Architecture.ErrorHandler binding that CurrencyUseCaseFactory looks up.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class ErrorHandlerTypeRef : TypeReference<Architecture.ErrorHandler>()
