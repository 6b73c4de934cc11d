/*
 * Base class for the household view models. It takes the repository, predicate factory, error
 * handler and scheduler applier from the app's injector and gives subclasses two helpers. call
 * runs a server Completable through the error handler and onto the foreground scheduler, passing
 * onDone to its observer. observe subscribes to a stream of stored data. Both add their
 * subscription to disposables, and the customer and relationship helpers are built on them.
 */
package com.talronor.clm.mobileapp.household.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

/**
 * What the household view models share: the household repository, server calls that show progress and
 * their error, and the logged-in customer and the relationship names some screens show.
 */
abstract class HouseholdViewModel<S : BaseViewModel.ApplicationViewState>(app: Application) : BaseViewModel<S>(app) {

    protected val repository: HouseholdContract.HouseholdRepository = app.injector().instance()
    protected val predicateFactory: PredicateFactory = app.injector().instance()
    private val errorHandler: Architecture.ErrorHandler = app.injector().instance()
    private val schedulerApplier: Architecture.SchedulerApplier = app.injector().instance()

    /** Runs the call on the server (progress shown, its error shown), then onDone. */
    protected fun call(completable: Completable, onDone: () -> Unit = {}) {
        // Errors are handled first and results are then moved to the foreground, so onDone and the
        // error display both happen on that scheduler. The observer is configured to show errors.
        disposables += completable
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR, onDone))
    }

    /**
     * Unlike call, no error handler or scheduler change is applied; the stream is subscribed as
     * given.
     */
    protected fun <T : Any> observe(observable: Observable<T>, onNext: (T) -> Unit) {
        disposables += observable.subscribeWith(ViewModelObserver(this, ObserverConfig.SHOW_ERROR, onNext))
    }

    /**
     * The member use case is looked up on each call. The optional customer is unwrapped, so onNext
     * gets null while no customer is stored.
     */
    protected fun observeCustomer(onNext: (CustomerDetails?) -> Unit) =
        observe(getApplication<Application>().injector().instance<MemberContract.MemberUseCase>().getCustomer()) { onNext(it.value) }

    protected fun observeRelationships(onNext: (List<Dictionary>) -> Unit) {
        val parameters = getApplication<Application>().injector().instance<ParametersContract.ParametersUseCase>()
        // The refresh and the observation run side by side: the observer is subscribed without
        // waiting for the dictionary update to finish.
        call(parameters.updateDictionary(HouseholdContract.RELATIONSHIP_DICTIONARY))
        observe(parameters.getDictionary(HouseholdContract.RELATIONSHIP_DICTIONARY), onNext)
    }
}
