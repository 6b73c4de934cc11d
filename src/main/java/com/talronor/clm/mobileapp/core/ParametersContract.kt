package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Server parameters, dictionaries and the app's local preferences.
 */
interface ParametersContract {

    interface ParametersUseCase : Architecture.UseCase {
        fun getLocalPreference(key: String): String?

        /** Writes the preference, then calls onDone. */
        fun setLocalPreference(key: String, value: String, onDone: () -> Unit)

        /** Emits the preference's value now and on every change. */
        fun getLocalPreferenceObservable(key: String): Observable<ClmOptional<String>>

        /** The stored parameter, fetched first when stale (older than interval, when given) or forced. */
        fun getParameter(name: String, forceUpdate: Boolean = false, interval: Long? = null): Observable<ClmOptional<Parameter>>

        fun updateParameter(name: String, forceUpdate: Boolean = false, interval: Long? = null): Completable

        /** The parameter as the server has it now, without storing it. */
        fun fetchParameterNoSave(name: String): Single<Parameter>

        /** The dictionary's entries in their order, fetched first when stale. */
        fun getDictionary(domain: String): Observable<List<Dictionary>>

        fun updateDictionary(domain: String, forceUpdate: Boolean = false): Completable

        fun updatePasswordPolicies(): Completable

        fun getPasswordPolicies(): Observable<List<PasswordPolicy>>

        /** Every attribute the server defines, fetched first when stale. */
        fun getAttributes(): Observable<List<AttributeHeader>>
    }
}
