package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

/**
 * Captures the nested Architecture.UpdateLanguageUseCase type for container lookups.
 */
class UpdateLanguageUseCaseTypeReference : TypeReference<Architecture.UpdateLanguageUseCase>()
