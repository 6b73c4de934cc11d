package com.talronor.clm.mobileapp.member.presentation.address

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.data.model.Address
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign

/**
 * The member's addresses, fetched once the screen opens, and the address with id (-1: a new one,
 * which the details screen adds). Saving or deleting reports AddressChangedSuccessResult.
 */
class AddressViewModel(app: Application, val id: Long) : BaseViewModel<AddressContract.AddressViewState>(app) {

    private val useCase: AddressContract.AddressUseCase = app.injector().instance()

    override fun getDefaultViewState() = AddressContract.AddressViewState()

    init {
        disposables += useCase.getAddresses().subscribeWith(ViewModelObserver(this, ObserverConfig.SHOW_ERROR) { addresses ->
            setState(state.copy(addresses = addresses, address = addresses.firstOrNull { it.id == id }))
        })
        call(useCase.updateAddresses()) {}
    }

    fun save(street: String, zipCode: String, city: String) =
        call(useCase.saveAddress(Address(id, street, zipCode, city))) { postEvent(AddressContract.AddressChangedSuccessResult) }

    fun delete() = call(useCase.deleteAddress(id)) { postEvent(AddressContract.AddressChangedSuccessResult) }

    private fun call(completable: Completable, onDone: () -> Unit) {
        disposables += completable.subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR, onDone))
    }
}

/** Hands each state to the screen and leads to the add, edit and delete screens; back once an address is saved or deleted. */
class AddressPresenter(
    viewModel: AddressViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler,
    private val render: (AddressContract.AddressViewState) -> Unit
) : BasePresenter<AddressContract.AddressViewState, AddressViewModel>(viewModel, uiEventHandler) {

    override fun onViewStateChanged(state: AddressContract.AddressViewState) = render(state)

    fun onAddClicked() = router.nextScreen(AddressContract.AddressRoute.AddRoute)

    fun onEditClicked(id: Long) = router.nextScreen(AddressContract.AddressRoute.EditRoute(id))

    fun onDeleteClicked(id: Long) = router.nextScreen(AddressContract.AddressRoute.DeleteRoute(id))

    fun onCancelClicked() = router.previousScreen()

    override fun handleSuccessEvent(successResult: SuccessResult) =
        if (successResult is AddressContract.AddressChangedSuccessResult) router.previousScreen() else super.handleSuccessEvent(successResult)
}

/** The screen's presenter over the view model of the address with id, kept by the screen's fragment. */
internal fun Architecture.CustomView.addressPresenter(fragment: BaseFragment, id: Long, render: (AddressContract.AddressViewState) -> Unit): AddressPresenter {
    val viewModel = ViewModelProvider(fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, id))[AddressViewModel::class.java]
    return AddressPresenter(viewModel, getContext().injector().instance(), getContext().injector().with(this).instance(), render)
}

/** The address on one line: street, zip code and city. */
internal fun Address.line() = listOfNotNull(street, listOfNotNull(zipCode, city).joinToString(" ")).joinToString(", ")
