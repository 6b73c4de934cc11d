package com.talronor.clm.mobileapp.core.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.realm.Realm

/** Keeps the fetch times as LastUpdate objects in local storage. */
class DataSynchronizationManagerImpl(
    private val localRepository: Architecture.LocalRepository,
    private val interval: DataSynchronizationContract.SynchronizationInterval
) : DataSynchronizationContract.DataSynchronizationManager {

    override fun clearSyncTimestamps(): Completable = transaction { realm ->
        localRepository.removeAllDataInExecute(realm, LastUpdate::class.java)
    }

    override fun isLastUpdate(clazz: Class<*>, field: String?, value: String?): Observable<Boolean> =
        lastUpdate(keyOf(clazz, field, value)).map { isFresh(it.value) }

    override fun checkIfNeeded(clazz: Class<*>, force: Boolean, field: String?, value: String?): CompletableTransformer =
        CompletableTransformer { fetch ->
            val key = keyOf(clazz, field, value)
            lastUpdate(key).firstOrError().flatMapCompletable {
                if (!force && isFresh(it.value)) {
                    Completable.complete()
                } else {
                    fetch.andThen(transaction { realm ->
                        localRepository.saveInExecute(realm, LastUpdate(key, System.currentTimeMillis()))
                    })
                }
            }
        }

    private fun lastUpdate(key: String): Observable<ClmOptional<LastUpdate>> =
        localRepository.getObservable(LastUpdate::class.java, LastUpdate.FIELD_KEY, key)

    private fun isFresh(lastUpdate: LastUpdate?): Boolean =
        lastUpdate != null && System.currentTimeMillis() - lastUpdate.timestamp < interval.milliseconds

    private fun transaction(write: (Realm) -> Unit): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync(write, { emitter.onComplete() }, { emitter.onError(it) })
    }

    private fun keyOf(clazz: Class<*>, field: String?, value: String?): String =
        listOfNotNull(clazz.name, field, value).joinToString("|")
}
