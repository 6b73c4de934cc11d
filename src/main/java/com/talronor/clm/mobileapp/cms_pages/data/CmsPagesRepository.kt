/*
 * Fetches a CMS page by its alias and stores it, then serves the stored page as an observable. The
 * use case routes each fetch through the synchronization manager's check, given the page class,
 * the force flag and the alias. Reads go straight to local storage by the `alias` field, so a
 * screen can subscribe to `getPages` and see the page appear once `updatePages` has stored it.
 */
package com.talronor.clm.mobileapp.cms_pages.data

import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.cms_pages.data.model.CmsPages
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path

/** The page call of the CMS API (path in stubs/README.md). */
interface RestCmsPagesRepository {

    /**
     * The alias fills the path segment, so alias "faq-intro" requests `pages/faq-intro`.
     */
    @GET("pages/{alias}")
    fun getPage(@Path("alias") alias: String): Single<CmsPages>
}

class CmsPagesRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: RestCmsPagesRepository
) : CmsPagesContract.Repository {

    /**
     * The request runs on IO, and the save is then started from the main thread inside an
     * asynchronous transaction. The Completable ends only through the transaction's success or
     * error callback.
     */
    override fun fetchPage(alias: String): Completable =
        api.getPage(alias)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { page ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync({ realm ->
                        localRepository.saveInExecute(realm, page)
                    }, { emitter.onComplete() }, { emitter.onError(it) })
                }
            }

    /**
     * Emits an empty `ClmOptional` while no page with that alias is stored.
     */
    override fun getPage(alias: String): Observable<ClmOptional<CmsPages>> =
        localRepository.getObservable(CmsPages::class.java, CmsPages.ALIAS, alias)
}

class CmsPagesUseCase(
    private val repository: CmsPagesContract.Repository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager
) : CmsPagesContract.UseCase {

    /**
     * Error handling and the switch to the foreground wrap the already-checked fetch, so they
     * apply to whatever the check lets through.
     */
    override fun updatePages(alias: String, force: Boolean): Completable =
        repository.fetchPage(alias)
            .compose(synchronizationManager.checkIfNeeded(CmsPages::class.java, force, CmsPages.ALIAS, alias))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun getPages(alias: String): Observable<ClmOptional<CmsPages>> = repository.getPage(alias)
}
