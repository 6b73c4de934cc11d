package com.talronor.clm.mobileapp.core

/**
 * Server parameters, dictionaries and the app's local preferences.
 */
interface ParametersContract {

    interface ParametersUseCase : Architecture.UseCase {
        fun getLocalPreference(key: String): String?
    }
}
