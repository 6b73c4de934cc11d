/*
 * Presenters that link household view models to their views, each passing state changes on as a
 * render call. The received-invitation presenter also forwards the accept and reject button
 * streams to the view model. When the answer's success event arrives, it goes back a screen. The
 * sent-invitation presenter only renders. Both invitation presenters ignore the state argument and
 * rebuild the detail rows from the view model's current state.
 */
package com.talronor.clm.mobileapp.household.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.presentation.details.invite.InvitationDetailsViewModel
import io.reactivex.rxkotlin.addTo

/** The family screen: the household's points. */
class FamilyListPresenter(
    val view: HouseholdContract.FamilyListView,
    viewModel: FamilyListViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<HouseholdContract.FamilyListViewState, FamilyListViewModel>(viewModel, uiEventHandler),
    HouseholdContract.FamilyListPresenter {

    /**
     * The state is passed on unchanged; the family screen reads only the points balance from it.
     */
    override fun onViewStateChanged(state: HouseholdContract.FamilyListViewState) = view.render(state)
}

/** A received invitation: accept or reject it, then back to the invitations. */
class ReceivedInvitationDetailsPresenter(
    val view: HouseholdContract.ReceivedInvitationDetailsView,
    viewModel: InvitationDetailsViewModel,
    val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<InvitationDetailsViewModel.State, InvitationDetailsViewModel>(viewModel, uiEventHandler),
    HouseholdContract.ReceivedInvitationDetailsPresenter {

    init {
        // The subscriptions go into disposables, so they end with the presenter. Each press starts
        // its own accept or reject call.
        view.acceptButtonPressed().subscribe { viewModel.accept() }.addTo(disposables)
        view.rejectButtonPressed().subscribe { viewModel.reject() }.addTo(disposables)
    }

    /**
     * The passed state is not used. receivedDetails reads the view model's current invitation and
     * gives an empty list while none is stored.
     */
    override fun onViewStateChanged(state: InvitationDetailsViewModel.State) =
        view.render(HouseholdContract.ReceivedInvitationDetailsState(viewModel.receivedDetails()))

    /**
     * Only InvitationAnsweredResult leads back; it is posted after the answer and its refetches
     * complete. Any other success event goes to the base handling.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) =
        if (successResult is HouseholdContract.InvitationAnsweredResult) router.previousScreen() else super.handleSuccessEvent(successResult)
}

/** A sent invitation, shown. */
class SentInvitationDetailsPresenter(
    val view: HouseholdContract.SentInvitationDetailsView,
    viewModel: InvitationDetailsViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<InvitationDetailsViewModel.State, InvitationDetailsViewModel>(viewModel, uiEventHandler),
    HouseholdContract.SentInvitationDetailsPresenter {

    override fun onViewStateChanged(state: InvitationDetailsViewModel.State) =
        view.render(HouseholdContract.SentInvitationDetailsState(viewModel.sentDetails()))
}
