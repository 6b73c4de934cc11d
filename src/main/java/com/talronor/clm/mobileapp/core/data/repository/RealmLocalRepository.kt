/*
 * Reads and writes models in a Realm store. Reads go through one Realm that is opened lazily and
 * reused until deInit. Writes run as async transactions, and inside them callers save, replace or
 * wipe models with the InExecute methods on the transaction's Realm. Each observable read runs its
 * query once on subscribe and again after every successful transaction made by any instance in the
 * process.
 */
package com.talronor.clm.mobileapp.core.data.repository

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Architecture.LocalRepository over Realm. Realm results do not follow later changes, so the
 * observables query again each time a transaction made through a repository of the process succeeds.
 */
class RealmLocalRepository(private val configuration: RealmConfiguration) : Architecture.LocalRepository {

    /**
     * Opened by realm() and closed by deInit; a read after deInit opens a new one.
     */
    private var realm: Realm? = null

    override fun init() {
        realm()
    }

    override fun deInit() {
        realm?.close()
        realm = null
    }

    /** The Realm the reads use, opened on first use. */
    private fun realm(): Realm = realm ?: Realm.getInstance(configuration).also { realm = it }

    /**
     * Gives the first stored object of the class, or null when there is none; for a one-row model
     * such as the session, that is the row.
     */
    override fun <T> get(clazz: Class<T>): T? = realm().where(clazz).findFirst()

    override fun <T> getObservable(clazz: Class<T>): Observable<ClmOptional<T>> =
        observe { ClmOptional.of(get(clazz)) }

    override fun <T> getObservable(clazz: Class<T>, fieldName: String, value: Any?): Observable<ClmOptional<T>> =
        observe { ClmOptional.of(getByField(realm(), clazz, value, fieldName)) }

    override fun <T> getObservableList(clazz: Class<T>, predicate: Predicate?): Observable<List<T>> =
        observe { getList(clazz, predicate) }

    override fun <T> getList(clazz: Class<T>, predicate: Predicate?): List<T> = getList(realm(), clazz, predicate)

    /**
     * toList turns the live results into a plain list whose size does not change with later
     * writes.
     */
    override fun <T> getList(realm: Realm, clazz: Class<T>, predicate: Predicate?): List<T> =
        query(realm, clazz, predicate).findAll().toList()

    override fun <T> getById(clazz: Class<T>, id: Any): T? = getById(realm(), clazz, id)

    override fun <T> getById(realm: Realm, clazz: Class<T>, id: Any): T? = getByField(realm, clazz, id, ID_FIELD)

    override fun <T> getByField(realm: Realm, clazz: Class<T>, value: Any?, fieldName: String): T? =
        realm.where(clazz).equalTo(fieldName, value).findFirst()

    override fun <T> getByCode(realm: Realm, clazz: Class<T>, code: String?): T? =
        getByField(realm, clazz, code, CODE_FIELD)

    /**
     * Gives one object for each distinct value of the field; Realm decides which of the duplicates
     * is returned.
     */
    override fun <T> getUniqueObjectForFilter(clazz: Class<T>, fieldName: String): List<T> =
        realm().where(clazz).distinct(fieldName).findAll().toList()

    override fun executeTransactionAsync(
        transaction: (Realm) -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // changes fires only on success and before onSuccess, so a failed transaction triggers no
        // re-reads.
        realm().executeTransactionAsync({ transaction(it) }, {
            changes.onNext(Unit)
            onSuccess()
        }, { onError(it) })
    }

    override fun <T> saveInExecute(realm: Realm, model: T) {
        // insertOrUpdate replaces an object with the same primary key and inserts it otherwise.
        realm.insertOrUpdate(model)
    }

    override fun <T> saveInExecute(realm: Realm, models: List<T>) {
        realm.insertOrUpdate(models)
    }

    override fun <T> deleteNotExistingInAndSaveInExecute(
        realm: Realm,
        models: List<T>,
        clazz: Class<T>,
        idField: String,
        idFieldType: Architecture.IdFieldType,
        filterField: String?,
        filterValue: Any?
    ) {
        // The incoming ids are normalised by idOf, so a stored Long 5 and an incoming Int 5 count
        // as the same id.
        val ids = models.mapTo(HashSet()) { idOf(it as Any, idField, idFieldType) }
        val query = realm.where(clazz)
        // With a filter, only stored objects whose filterField equals filterValue can be deleted.
        // For example, models with ids 1 and 2 and the filter domain=GENDERS delete a stored
        // GENDERS row 3 but keep the rows of other domains.
        if (filterField != null) query.equalTo(filterField, filterValue)
        query.findAll()
            .filter { idOf(it as Any, idField, idFieldType) !in ids }
            .forEach { delete(it as Any) }
        // An empty models list deletes every stored object the filter covers and saves nothing.
        saveInExecute(realm, models)
    }

    override fun removeAllDataInExecute(realm: Realm, vararg classes: Class<*>) {
        // Each object goes through delete, so cascade-deletable models take their child lists with
        // them.
        classes.forEach { clazz -> realm.where(clazz).findAll().forEach { delete(it as Any) } }
    }

    /** Deletes a stored object, its child lists first when it has them. */
    private fun delete(model: Any) {
        // Children go first, because once the parent is deleted its lists can no longer be
        // reached.
        if (model is Architecture.CascadeDeletable) model.cascadeDelete()
        RealmObject.deleteFromRealm(model)
    }

    /**
     * Without a predicate, the bare query returns every object of the class.
     */
    private fun <T> query(realm: Realm, clazz: Class<T>, predicate: Predicate?): RealmQuery<T> =
        realm.where(clazz).let { predicate?.apply(it) ?: it }

    /**
     * Emits what read gives when subscribed, and again after each successful transaction; it listens
     * before the first read, so a transaction ending meanwhile is not missed.
     */
    private fun <R : Any> observe(read: () -> R): Observable<R> =
        changes.mergeWith(Observable.just(Unit)).map { read() }

    companion object {
        /**
         * These are the primary-key field names the ById and ByCode lookups assume.
         */
        private const val ID_FIELD = "id"
        private const val CODE_FIELD = "code"

        /** Signals a successful transaction of any repository; they all share the process's store. */
        private val changes: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

        /** The id of a model: its idField, a Long for LONG ids (whatever the number type) and a String for STRING ones. */
        private fun idOf(model: Any, idField: String, idFieldType: Architecture.IdFieldType): Any? {
            // A null id maps to null, so a stored object with a null id is kept when any incoming
            // model also lacks an id.
            val value = fieldValue(model, idField) ?: return null
            return when (idFieldType) {
                // An Integer 5 and a Long 5 both give 5L, and a String "12" gives 12L; a value
                // that is neither a number nor a number string throws NumberFormatException.
                Architecture.IdFieldType.LONG -> (value as? Number)?.toLong() ?: value.toString().toLong()
                Architecture.IdFieldType.STRING -> value.toString()
            }
        }

        private fun fieldValue(model: Any, name: String): Any? {
            // A managed object is read through DynamicRealmObject, because Realm keeps its values
            // outside the Java fields.
            if (model is RealmModel && RealmObject.isManaged(model)) return DynamicRealmObject(model).get<Any?>(name)
            var type: Class<*>? = model.javaClass
            // Unmanaged objects are read by reflection, climbing the superclasses so inherited
            // fields are found.
            while (type != null) {
                type.declaredFields.firstOrNull { it.name == name }?.let {
                    it.isAccessible = true
                    return it.get(model)
                }
                type = type.superclass
            }
            // A missing field throws here, which also fails the transaction that called it.
            throw IllegalArgumentException("${model.javaClass.simpleName} has no field $name")
        }
    }
}
