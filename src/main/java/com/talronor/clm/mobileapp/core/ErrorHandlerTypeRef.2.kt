/*
 * Captures Architecture.ErrorHandler as a Kodein TypeReference, so lookups can use the full
 * generic type.
 */
package com.talronor.clm.mobileapp.core

class ErrorHandlerTypeRef : com.github.salomonbrys.kodein.TypeReference<Architecture.ErrorHandler>()
