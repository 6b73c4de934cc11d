/*
 * Sends a card number to the fulfillment use case and, once the request completes, posts
 * RequestIdentifierSuccessResult; the result of the request reaches this class only through
 * ViewModelCompletableObserver. The subscription is added to disposables, so it is dropped with
 * the view model.
 */
package com.talronor.clm.mobile.eko.member.presentation.requestIdentifier

import android.app.Application
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/** Attaches a physical loyalty card to the member; the server's refusal comes as an error. */
class EkoRequestIdentifierViewModel(app: Application) : BaseViewModel<EkoRequestIdentifierViewModel.State>(app) {

    data class State(override val stateNetwork: String? = null, override val stateSync: String? = null) : ApplicationViewState

    private val fulfillmentUseCase: FulfillmentContract.FulfillmentUseCase = injector(app).instance()

    override fun getDefaultViewState() = State()

    fun requestIdentifier(identifierNo: String) {
        // The number is trimmed first, so spaces typed or pasted around it are not sent; for
        // example " 12 " is sent as "12".
        fulfillmentUseCase.requestIdentifier(identifierNo.trim())
            .subscribeWith(ViewModelCompletableObserver(this, true) { postEvent(EkoMemberContract.RequestIdentifierSuccessResult) })
            .addTo(disposables)
    }
}
