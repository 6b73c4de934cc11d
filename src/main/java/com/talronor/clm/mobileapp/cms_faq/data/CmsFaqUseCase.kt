/*
 * Keeps the CMS's FAQ in local storage and serves it filtered by text. The update fetches on the
 * IO scheduler and writes the list in an asynchronous transaction, matched by the Long `id` field.
 * The read observes the stored questions, ordered by `position`, and filters each emission in
 * memory.
 */
package com.talronor.clm.mobileapp.cms_faq.data

import com.talronor.clm.mobileapp.cms_faq.CmsFaqContract
import com.talronor.clm.mobileapp.cms_faq.data.model.CmsFaq
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET

/** The FAQ call of the CMS API (path in stubs/README.md). */
interface RestCmsFaqRepository {

    /**
     * Resolved against the base URL of the CMS-tagged Retrofit that creates this interface.
     */
    @GET("faq")
    fun getFaq(): Single<List<CmsFaq>>
}

class CmsFaqUseCase(
    private val api: RestCmsFaqRepository,
    private val localRepository: Architecture.LocalRepository,
    private val predicateFactory: PredicateFactory,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : CmsFaqContract.UseCase {

    /**
     * `Completable.create` turns the callback-based transaction into a Completable: the success
     * callback completes it, and the error callback fails it with the transaction's error. The
     * delete-and-save helper gets no extra filter arguments.
     */
    override fun updateFaq(): Completable =
        api.getFaq().subscribeOn(Schedulers.io())
            .flatMapCompletable { faq ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync({ realm ->
                        localRepository.deleteNotExistingInAndSaveInExecute(realm, faq, CmsFaq::class.java, "id", Architecture.IdFieldType.LONG, null, null)
                    }, { emitter.onComplete() }, { emitter.onError(it) })
                }
            }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * The match is case-insensitive, and a null question or answer counts as empty. For example,
     * "card" matches the question "Lost CARD?". An empty text matches every entry, because every
     * string contains "". Filtering runs again on each change of the stored list.
     */
    override fun getFaq(text: String): Observable<List<CmsFaq>> =
        localRepository.getObservableList(CmsFaq::class.java, predicateFactory.sort(null, "position", Order.ASCENDING))
            .map { faq -> faq.filter { it.question.orEmpty().contains(text, true) || it.answer.orEmpty().contains(text, true) } }
}
