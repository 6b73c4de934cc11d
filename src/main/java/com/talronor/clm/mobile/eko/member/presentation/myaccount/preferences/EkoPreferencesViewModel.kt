/*
 * This view model keeps one state holding the latest customer and attribute headers. Two
 * subscriptions started at construction each copy their result into the current state, so
 * whichever arrives first is kept when the other one lands.
 */
package com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences

import android.app.Application
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/** My preferences: the customer and the dynamic attributes' headers, each followed as it changes. */
class EkoPreferencesViewModel(app: Application) : BaseViewModel<EkoPreferencesViewState>(app) {

    private val useCase: MemberContract.MemberUseCase = injector(app).instance()
    private val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()

    init {
        // The customer is unwrapped from the result's value field. The attributes observer is
        // given false as an extra argument, which this observer leaves at its default.
        useCase.getCustomer()
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(customerDetails = it.value)) })
            .addTo(disposables)
        parametersUseCase.getAttributes()
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(attributes = it)) })
            .addTo(disposables)
    }

    override fun getDefaultViewState() = EkoPreferencesViewState()
}
