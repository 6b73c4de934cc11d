package com.talronor.clm.mobileapp.cms

import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable
import io.reactivex.Single

/** The CMS API (its own RestConfiguration, tagged CMS_REST_CONFIG_TAG). */
interface CmsContract {

    companion object {
        const val CMS_REST_CONFIG_TAG = "CMS_REST_CONFIG_TAG"
        const val CMS_REST_CLIENT_TAG = "CMS_REST_CLIENT_TAG"
        const val CMS_REST_CLIENT_BUILDER_TAG = "CMS_REST_CLIENT_BUILDER_TAG"
        const val CMS_RETROFIT_TAG = "CMS_RETROFIT_TAG"

        /** The preference holding the codes of the languages the app offers (BaseActivity reads it). */
        const val LANGUAGE_CODES = "LANGUAGE_CODE"
    }

    /** A language the CMS offers, e.g. {code "sr", name "Srpski"}. */
    data class CmsLanguage(val code: String?, val name: String?)

    interface UseCase : Architecture.UseCase {
        /** Fetches the languages the CMS offers and keeps their codes as the app's allowed languages. */
        fun updateCmsLanguageConfiguration(): Completable
    }

    interface Repository : Architecture.Repository {
        fun fetchLanguages(): Single<List<CmsLanguage>>

        fun saveLanguageCodes(codes: Set<String>)
    }
}
