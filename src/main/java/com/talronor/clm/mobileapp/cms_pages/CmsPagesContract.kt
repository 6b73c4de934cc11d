package com.talronor.clm.mobileapp.cms_pages

import com.talronor.clm.mobileapp.cms_pages.data.model.CmsPages
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable

interface CmsPagesContract {

    interface UseCase : Architecture.UseCase {
        /** Fetches the page and stores it in place of the stored one. */
        fun updatePages(alias: String, force: Boolean = false): Completable

        /** The stored page, then each change. */
        fun getPages(alias: String): Observable<ClmOptional<CmsPages>>
    }

    interface Repository : Architecture.Repository {
        fun fetchPage(alias: String): Completable

        fun getPage(alias: String): Observable<ClmOptional<CmsPages>>
    }
}
