package com.talronor.clm.mobileapp.cms_faq

import com.talronor.clm.mobileapp.cms_faq.data.model.CmsFaq
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable
import io.reactivex.Observable

interface CmsFaqContract {

    interface UseCase : Architecture.UseCase {
        /** Fetches the CMS's questions (in the app's language) in place of the stored ones. */
        fun updateFaq(): Completable

        /** The stored questions whose question or answer holds the text (all for an empty one), then each change. */
        fun getFaq(text: String): Observable<List<CmsFaq>>
    }
}
