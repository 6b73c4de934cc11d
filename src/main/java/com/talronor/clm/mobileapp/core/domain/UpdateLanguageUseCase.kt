package com.talronor.clm.mobileapp.core.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.LanguageInterceptor
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import io.reactivex.Completable

/**
 * Switches the app to another language: the calls ask the server in it (Accept-Language), the choice is
 * kept (local preferences LANGUAGE_CODE and LANGUAGE_NAME, read at the next start), and every fetch time
 * is forgotten, so the data is fetched again in the new language.
 *
 * A code the app does not offer (the languages the server allows, when it has given them) gives way, as
 * at the start, to the server's default customer language, then to the built-in default language.
 */
class UpdateLanguageUseCase(
    private val headerInterceptor: Architecture.HeaderInterceptor,
    private val dataSynchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val parametersUseCase: ParametersContract.ParametersUseCase,
    private val sharedPreferencesRepository: Architecture.SharedPreferencesRepository,
    private val defaultLanguage: Pair<String, String>
) : Architecture.UpdateLanguageUseCase {

    override fun updateLanguage(languageCode: String): Completable = Completable.defer {
        val code = resolve(languageCode)
        val name = if (code == defaultLanguage.first) defaultLanguage.second else ""
        headerInterceptor.addHeader(LanguageInterceptor.HEADER to code)
        Completable.create { emitter ->
            parametersUseCase.setLocalPreference(Dictionary.LANGUAGE_CODE, code) {
                parametersUseCase.setLocalPreference(Dictionary.LANGUAGE_NAME, name) { emitter.onComplete() }
            }
        }.andThen(dataSynchronizationManager.clearSyncTimestamps())
    }

    private fun resolve(languageCode: String): String {
        val allowed = sharedPreferencesRepository.getSet(Dictionary.LANGUAGE_CODE)
        if (languageCode.isNotEmpty() && (allowed.isNullOrEmpty() || languageCode in allowed)) return languageCode
        return sharedPreferencesRepository.getString(Parameter.DEFAULT_CUSTOMER_LANGUAGE)?.takeIf { it.isNotEmpty() }
            ?: defaultLanguage.first
    }
}
