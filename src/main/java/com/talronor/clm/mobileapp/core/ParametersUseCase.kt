/*
 * Each get method runs an update Completable before it reads from local storage, so the stored
 * stream starts only after any needed fetch has completed. ifStale decides whether a parameter or
 * dictionary needs a fetch, and transaction writes the fetched data and its LastUpdate time
 * together in one asynchronous Realm transaction. Password policies and attributes skip ifStale
 * and write no LastUpdate; they go through synchronizationManager.checkIfNeeded instead. The
 * preferenceChanges subject links setLocalPreference to the streams from
 * getLocalPreferenceObservable.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import com.talronor.clm.mobileapp.core.data.model.realm.Dictionary as StoredDictionary

/**
 * Server parameters, dictionaries, password policies and attributes, fetched from the server and
 * kept in local storage: a read fetches only when the stored data is stale (older than the
 * synchronization interval, or the interval given), or when forced, and is then served from local
 * storage. The app's local preferences (language, program…) are kept in a preferences file.
 *
 * The language list (dictionary LANGUAGES) and DEFAULT_CUSTOMER_LANGUAGE are also written to the
 * app's preferences (SharedPreferencesDataSource), where the start-up reads them.
 */
class ParametersUseCase(
    private val api: MobileAppApi,
    private val localRepository: Architecture.LocalRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val predicateFactory: PredicateFactory,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier,
    context: Context
) : ParametersContract.ParametersUseCase {

    /**
     * The private preferences file named by LOCAL_PREFERENCES, kept apart from the app's shared
     * preferences file.
     */
    private val localPreferences = context.getSharedPreferences(LOCAL_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Only two writes go here: DEFAULT_CUSTOMER_LANGUAGE and the set of language codes.
     */
    private val appPreferences = context.getSharedPreferences(SharedPreferencesDataSource.FILE_NAME, Context.MODE_PRIVATE)
    /**
     * Carries the key of each preference written through setLocalPreference. It has no replay, so
     * a subscriber sees only keys set after it subscribes.
     */
    private val preferenceChanges = PublishSubject.create<String>()

    /**
     * Returns null when the key was never set.
     */
    override fun getLocalPreference(key: String): String? = localPreferences.getString(key, null)

    override fun setLocalPreference(key: String, value: String, onDone: () -> Unit) {
        // apply() updates the in-memory values at once and writes to disk later, so the read that
        // follows in an observer already sees the new value.
        localPreferences.edit().putString(key, value).apply()
        // Emitted after the write, so observers that read the key again get the new value.
        preferenceChanges.onNext(key)
        // Runs on the caller's thread, after observers were notified.
        onDone()
    }

    /**
     * startWith(key) makes the first emission the current value. After that, each set of this key
     * reads the preference again; a missing value is wrapped as read, null included.
     */
    override fun getLocalPreferenceObservable(key: String): Observable<ClmOptional<String>> =
        preferenceChanges.filter { it == key }.startWith(key).map { ClmOptional.of(getLocalPreference(key)) }

    /**
     * The stored-parameter stream is subscribed only after the update has completed.
     */
    override fun getParameter(name: String, forceUpdate: Boolean, interval: Long?): Observable<ClmOptional<Parameter>> =
        updateParameter(name, forceUpdate, interval)
            .andThen(localRepository.getObservable(Parameter::class.java, Parameter.NAME, name))
            .compose(schedulerApplier.changeToForegroundObservable())

    /**
     * forceUpdate skips the freshness check; interval replaces the synchronization interval for
     * this parameter only.
     */
    override fun updateParameter(name: String, forceUpdate: Boolean, interval: Long?): Completable =
        ifStale(Parameter::class.java, Parameter.NAME, name, forceUpdate, interval) {
            // Runs only when ifStale decides to fetch.
            api.getParameter(name).flatMapCompletable { parameter ->
                if (name == Parameter.DEFAULT_CUSTOMER_LANGUAGE) {
                    // Written before the Realm transaction, so this copy stays even if the store
                    // fails.
                    appPreferences.edit().putString(name, parameter.value).apply()
                }
                // For example, name X is recorded under "<Parameter class
                // name>|<Parameter.NAME>|X".
                transaction(lastUpdateKey(Parameter::class.java, Parameter.NAME, name)) { realm ->
                    localRepository.saveInExecute(realm, parameter)
                }
            }
        }

    /**
     * Goes to the server every time. It stores nothing and writes no LastUpdate, so later
     * staleness checks are not affected.
     */
    override fun fetchParameterNoSave(name: String): Single<Parameter> =
        api.getParameter(name)
            .subscribeOn(Schedulers.io())
            .compose(errorHandler.handleSingleError())
            .compose(schedulerApplier.changeToForegroundSingle())

    /**
     * Never forced. It returns only the domain's entries, sorted ascending by their order field,
     * and the map only widens the stored type to the model type.
     */
    override fun getDictionary(domain: String): Observable<List<Dictionary>> =
        updateDictionary(domain, false)
            .andThen(localRepository.getObservableList(
                StoredDictionary::class.java,
                predicateFactory.sort(predicateFactory.equal(Dictionary.DOMAIN_FIELD_NAME, domain), Dictionary.ORDER_FIELD_NAME, Order.ASCENDING)
            ).map<List<Dictionary>> { it })
            .compose(schedulerApplier.changeToForegroundObservable())

    override fun updateDictionary(domain: String, forceUpdate: Boolean): Completable =
        ifStale(StoredDictionary::class.java, Dictionary.DOMAIN_FIELD_NAME, domain, forceUpdate, null) {
            api.getDictionary(domain).flatMapCompletable { entries ->
                if (domain == Dictionary.LANGUAGES) {
                    // Only the codes are kept, as a set: order is lost and duplicate codes merge
                    // into one.
                    appPreferences.edit().putStringSet(Dictionary.LANGUAGE_CODE, entries.map { it.code }.toSet()).apply()
                }
                // The call gets the ID field as a string key, plus the domain field and its value,
                // along with this domain's entries.
                transaction(lastUpdateKey(StoredDictionary::class.java, Dictionary.DOMAIN_FIELD_NAME, domain)) { realm ->
                    localRepository.deleteNotExistingInAndSaveInExecute(
                        realm, entries, StoredDictionary::class.java, Dictionary.ID, Architecture.IdFieldType.STRING,
                        Dictionary.DOMAIN_FIELD_NAME, domain
                    )
                }
            }
        }

    /**
     * Uses transaction(null), so no LastUpdate is written. Whether a fetch happens is left to
     * checkIfNeeded, which is composed after subscribeOn.
     */
    override fun updatePasswordPolicies(): Completable =
        api.getPasswordPolicies()
            .flatMapCompletable { policies ->
                transaction(null) { realm ->
                    localRepository.deleteNotExistingInAndSaveInExecute(realm, policies, PasswordPolicy::class.java, CODE)
                }
            }
            .subscribeOn(Schedulers.io())
            .compose(synchronizationManager.checkIfNeeded(PasswordPolicy::class.java))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Reads storage only, with no predicate. Call updatePasswordPolicies first to get fresh data.
     */
    override fun getPasswordPolicies(): Observable<List<PasswordPolicy>> =
        localRepository.getObservableList(PasswordPolicy::class.java, null)

    /**
     * The same fetch-and-store as for password policies, followed by the stored list.
     */
    override fun getAttributes(): Observable<List<AttributeHeader>> =
        api.getAttributes()
            .flatMapCompletable { attributes ->
                transaction(null) { realm ->
                    localRepository.deleteNotExistingInAndSaveInExecute(realm, attributes, AttributeHeader::class.java, CODE)
                }
            }
            .subscribeOn(Schedulers.io())
            .compose(synchronizationManager.checkIfNeeded(AttributeHeader::class.java))
            .compose(errorHandler.handleErrorOnCompletable())
            .andThen(localRepository.getObservableList(AttributeHeader::class.java, null))
            .compose(schedulerApplier.changeToForegroundObservable())

    /**
     * Runs fetch only when the data of the class whose field has the value was not fetched within
     * the interval (the synchronization interval when null), or when forced; the fetch writes its
     * fetch time (a LastUpdate under the key DataSynchronizationManager reads) with the data.
     */
    private fun ifStale(
        clazz: Class<*>, field: String, value: String, forceUpdate: Boolean, interval: Long?,
        fetch: () -> Completable
    ): Completable {
        // With no interval, the synchronization manager's own check decides, and only its first
        // emission counts.
        val fresh: Single<Boolean> = if (interval == null) {
            synchronizationManager.isLastUpdate(clazz, field, value).firstOrError()
        } else {
            // Runs on the thread that subscribes, not on io. The blocking read waits for the first
            // emission of the stored LastUpdate.
            Single.fromCallable {
                val lastUpdate = localRepository.getObservable(LastUpdate::class.java, LastUpdate.FIELD_KEY, lastUpdateKey(clazz, field, value))
                    .blockingFirst().value
                // With interval 60000, a LastUpdate 30000 ms old counts as fresh, so no fetch. One
                // 90000 ms old, or no LastUpdate at all, is stale, so fetch.
                lastUpdate != null && System.currentTimeMillis() - lastUpdate.timestamp < interval
            }
        }
        // forceUpdate overrides freshness. defer builds the fetch only once a fetch is chosen, and
        // runs it on io.
        return fresh.flatMapCompletable { isFresh ->
            if (isFresh && !forceUpdate) Completable.complete() else Completable.defer(fetch).subscribeOn(Schedulers.io())
        }.compose(errorHandler.handleErrorOnCompletable())
    }

    /**
     * Completes when the async transaction succeeds and errors when it fails. The data and its
     * LastUpdate share one transaction, so a timestamp is never stored without its data.
     */
    private fun transaction(lastUpdateKey: String?, write: (Realm) -> Unit): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync({ realm ->
            write(realm)
            // A null key (password policies, attributes) writes no timestamp.
            lastUpdateKey?.let { localRepository.saveInExecute(realm, LastUpdate(it, System.currentTimeMillis())) }
        }, { emitter.onComplete() }, { emitter.onError(it) })
    }

    /** The key DataSynchronizationManager keeps the fetch time of these objects under. */
    private fun lastUpdateKey(clazz: Class<*>, field: String, value: String): String =
        listOf(clazz.name, field, value).joinToString("|")

    private companion object {
        // File name of localPreferences.
        const val LOCAL_PREFERENCES = "clm_local_preferences"
        // Name of the ID field passed for password policies and attributes.
        const val CODE = "code"
    }
}
