/*
 * Kodein type token for the untagged ErrorHandler handed to EkoTierUseCase.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTierUseCaseErrorHandlerTypeRef : TypeReference<Architecture.ErrorHandler>()
