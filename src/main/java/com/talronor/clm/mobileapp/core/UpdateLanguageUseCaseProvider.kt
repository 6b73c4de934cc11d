/*
 * Kodein provider that assembles UpdateLanguageUseCase from four untagged bindings, the header
 * interceptor, the data synchronization manager, the parameters use case and the shared
 * preferences repository, plus one tagged String pair.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.UpdateLanguageUseCase
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object UpdateLanguageUseCaseProvider : (NoArgBindingKodein) -> UpdateLanguageUseCase {
    override fun invoke(binding: NoArgBindingKodein): UpdateLanguageUseCase {
        // The "DEFAULT_LANGUAGE" tag selects one specific Pair<String, String> binding, and Kodein
        // throws if no pair is registered under that tag.
        return UpdateLanguageUseCase(
            binding.kodein.Instance(HeaderInterceptorTypeRef(), null),
            binding.kodein.Instance(DataSynchronizationManagerTypeRef(), null),
            binding.kodein.Instance(ParametersUseCaseTypeRef(), null),
            binding.kodein.Instance(SharedPreferencesRepositoryTypeRef(), null),
            binding.kodein.Instance(StringPairTypeRef(), "DEFAULT_LANGUAGE"),
        )
    }
}
