/*
 * Fetches the CMS's languages and keeps their codes as a string set in shared preferences under
 * `LANGUAGE_CODES`. The use case asks the repository for the list, then hands the codes back to
 * the same repository to save.
 */
package com.talronor.clm.mobileapp.cms.data

import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET

/** The language call of the CMS API (path in stubs/README.md). */
interface RestCmsRepository {

    /**
     * Resolved against the base URL of the Retrofit instance that creates this interface.
     */
    @GET("languages")
    fun getLanguages(): Single<List<CmsContract.CmsLanguage>>
}

class CmsRepository(
    private val api: RestCmsRepository,
    private val preferences: Architecture.SharedPreferencesRepository
) : CmsContract.Repository {

    /**
     * Passes the API's `Single` through unchanged.
     */
    override fun fetchLanguages(): Single<List<CmsContract.CmsLanguage>> = api.getLanguages()

    override fun saveLanguageCodes(codes: Set<String>) = preferences.putSet(CmsContract.LANGUAGE_CODES, codes)
}

class CmsUseCase(
    private val repository: CmsContract.Repository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : CmsContract.UseCase {

    /**
     * Null codes are dropped and duplicates merge. For example, codes `sr`, `en`, `null`, `sr` are
     * saved as `{sr, en}`. An empty response saves an empty set. The save runs only after a
     * successful fetch, and errors pass through the error handler before results move to the
     * foreground.
     */
    override fun updateCmsLanguageConfiguration(): Completable =
        repository.fetchLanguages()
            .flatMapCompletable { languages ->
                Completable.fromAction { repository.saveLanguageCodes(languages.mapNotNull { it.code }.toSet()) }
            }
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
