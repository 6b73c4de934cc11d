package com.talronor.clm.mobileapp.core

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Keeps when each kind of data was last fetched, so it is fetched again only once it is stale.
 */
interface DataSynchronizationContract {

    interface DataSynchronizationManager {
        /** Forgets every fetch time, so the next read of any data fetches it again. */
        fun clearSyncTimestamps(): Completable

        /**
         * Whether the data of the class (only the objects whose field has the value, when given) was
         * fetched within the synchronization interval; emits again whenever a fetch time changes.
         */
        fun isLastUpdate(clazz: Class<*>, field: String? = null, value: String? = null): Observable<Boolean>

        /**
         * Runs the fetch it composes only when the data of the class is stale (or force is set), and
         * then keeps the time of that fetch; fresh data completes at once. With field and value, only
         * the objects whose field has the value (as isLastUpdate reads them).
         */
        fun checkIfNeeded(clazz: Class<*>, force: Boolean = false, field: String? = null, value: String? = null): CompletableTransformer
    }

    /** How long fetched data stays fresh. */
    class SynchronizationInterval(val milliseconds: Long = TimeUnit.MINUTES.toMillis(5))
}
