/*
 * Drives an offer list screen. On construction it either flags an invalid token or starts watching
 * the Offer synchronization status and a shared stream of filter views. Each filter list counts
 * the active filters, builds a database predicate through the mapper and queries offers again,
 * replacing the previous query subscription. Results are sorted by advertProbability and then by
 * name, with the name direction taken from the checked sort tab, and written into view state.
 * Long-lived subscriptions join disposables, while the offer query is held separately and disposed
 * in clear.
 */
package com.talronor.clm.mobile.eko.srb.offer

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.talronor.clm.mobileapp.offer.domain.OfferSearchComponentModel
import com.talronor.clm.mobileapp.offer.presentation.OfferFilter
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

open class OfferSrbViewModel(val app: Application, val argAdapter: Int): BaseViewModel<OfferContract.OfferViewState>(app), OfferContract.OfferViewModel{
    /**
     * Holds only the current offer query so that a new filter list can cancel the old one. It is
     * never added to disposables, so clear disposes it directly.
     */
    private var offerDisposable : Disposable? = null
    protected val useCase: OfferContract.OfferUseCase = injector(app).instance()
    protected val useCaseDetails: OfferContract.OfferDetailsUseCase = injector(app).instance()
    private val tokenRepository: Architecture.TokenRepository = injector(app).instance()
    protected val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager = injector(app).instance()
    protected val mapper: CLMMapperPredicateViewToDataBase = injector(app).instance()
    protected val offerFilter: OfferFilter = injector(app).with(app).instance()

    override fun getDefaultViewState(): OfferContract.OfferViewState = OfferContract.OfferViewState()

    private val predicateFactory: PredicateFactory by lazy { injector(this.app).instance<PredicateFactory>() }

    /**
     * Shared subject resolved by the component tag. When logged in, init reads its current value
     * with !!, so it must already hold a list before this view model is built.
     */
    private val filterDataViews = injector(app).instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(tag = OfferSearchComponentModel.COMPONENT_TAG)

    init {
        if (!tokenRepository.isLoggedIn()) {
            setState(getState().copy(isInvalidToken = true))
        } else {
            checkOfferSynchronize()
            filterDataViews.subscribeWith(ViewModelObserver(this) {
                refreshObserverAndGetOffer(it!!)
            }).addTo(disposables)

            refreshObserverAndGetOffer(filterDataViews.value!!)
        }
    }

    private fun checkOfferSynchronize(){
        synchronizationUseCase.isLastUpdate(Offer::class.java).subscribeWith(ViewModelObserver(this) {
           // isLastUpdate for Offer decides the loading state: true gives LOADED, false gives
           // LOADING.
           if(it!!) {
               setState(getState().copy(loadingState = Architecture.CLMLoadingState.LOADED))
           }else{
               setState(getState().copy(loadingState = Architecture.CLMLoadingState.LOADING))
           }
        }).addTo(disposables)
    }

    override fun updateOffers(){
        useCase.updateOffers().subscribeWith(ViewModelCompletableObserver(this)).addTo(disposables)
    }

    open fun refreshObserverAndGetOffer(filterViews: List<CLMFilterPredicate.FilterDataViewInterface>){

        // For example, three filter views of which two are active give activeFilters = 2.
        var currentActiveFilters = 0

        filterViews.forEach {
            if(it.isActive){
                currentActiveFilters += 1
            }
        }

        setState(getState().copy(activeFilters = currentActiveFilters))

        // Only the first SortDataView is used. A null sort falls back to ascending name order.
        val sort = filterViews.filterIsInstance<CLMFilterPredicate.SortDataView>().firstOrNull()

        // With argAdapter 1, offers must also match the active OR special predicate, which is
        // passed to the mapper as an extra list. Any other value adds no extra predicate.
        val list = if (argAdapter == 1) {
            listOf(predicateFactory.or(useCase.predicateActive, useCase.predicateForSpecial))
        } else {
            listOf()
        }

        val predicate = this.mapper.mapperViewToFilter(filterViews,
            list = list
        )

        // Disposing before subscribing again means only the newest filter's results reach state.
        offerDisposable?.dispose()
        offerDisposable = useCase.getOffers(predicate).subscribeWith(ViewModelObserver(this) { listOfOffer ->
            val listSorted = if(sort != null){
                // The last checked tab wins, and ascending is used when none is checked.
                // advertProbability always sorts ascending; only the name tie-breaker flips.
                // Descending on (0.2,"A"), (0.2,"B"), (0.1,"C") gives C, B, A.
                var tabState: Order = Order.ASCENDING
                for(item in sort.optionTabs ){
                    if(item.isChecked){
                        tabState = item.order
                    }
                }
                if (tabState == Order.ASCENDING) {
                    listOfOffer!!.sortedWith(compareBy<Offer> { it.advertProbability }.thenBy { it.name })
                } else {
                    listOfOffer!!.sortedWith(compareBy<Offer> { it.advertProbability }.thenByDescending { it.name })
                }
            } else {
                listOfOffer!!.sortedWith(compareBy<Offer> { it.advertProbability }.thenBy { it.name })
            }
            setState(getState().copy(offers = listSorted))
        })
    }


    override fun activateOffer(code: String){
        useCaseDetails.acceptOffer(code).subscribeWith(ViewModelCompletableObserver(this) {
            // A successful accept posts a one-shot event instead of changing view state.
            postEvent(OfferContract.ActivateSuccessResult())
        }).addTo(disposables)
    }

    override fun clear() {
        // The base clear runs first, then offerDisposable is disposed because it is held outside
        // disposables.
        super.clear()
        offerDisposable?.dispose()
    }
}
