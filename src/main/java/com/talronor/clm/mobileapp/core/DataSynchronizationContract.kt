package com.talronor.clm.mobileapp.core

import io.reactivex.Completable

/**
 * Keeps when each kind of data was last fetched, so it is fetched again only once it is stale.
 */
interface DataSynchronizationContract {

    interface DataSynchronizationManager {
        /** Forgets every fetch time, so the next read of any data fetches it again. */
        fun clearSyncTimestamps(): Completable
    }
}
