/*
 * Drives the household invite-member form. Each text stream from the view is copied into the view
 * model, and every field change, including membership and relationship changes pushed in by the
 * view, is followed by setDoneAvailable so the done state is recomputed. A send press logs a click
 * and then calls sendInvite. State updates are rendered straight to the view. An add-invite
 * success opens a confirmation bottom panel whose done button returns to the previous screen, and
 * lifecycle start and stop log screen show and hide events.
 */
package com.talronor.clm.mobile.eko.household.invite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/**
 * The analytics default is resolved through Kodein from the view's context injector when the
 * presenter is constructed.
 */
class EkoInviteMemberPresenter(val view: HouseholdContract.InviteMemberView, val router: Architecture.Router,
                              viewModel: HouseholdContract.InviteMemberViewModel, uiEventHandler: Architecture.UiEventHandler,
                              val uiEventResolver: Architecture.UiEventResolver, private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
                               private val analytics: ClmAnalytics = view.getContext().injector().kodein.instance()
) : BasePresenter<HouseholdContract.InviteViewState, HouseholdContract.InviteMemberViewModel>(viewModel, uiEventHandler), HouseholdContract.InviteMemberPresenter {
    /**
     * Each subscription is added to disposables so it belongs to the presenter's disposable set.
     */
    init {
        view.nameChanged().subscribe {
            viewModel.name = it
            viewModel.setDoneAvailable()
        }.addTo(disposables)

        view.lastChanged().subscribe {
            viewModel.lastName = it
            viewModel.setDoneAvailable()
        }.addTo(disposables)

        view.emailChanged().subscribe {
            // An empty email is stored as null, while name and last name keep an empty string as
            // is; login and identifier below follow the same null rule.
            if(it.isEmpty()) viewModel.email = null
            else viewModel.email = it
            viewModel.setDoneAvailable()
        }.addTo(disposables)

        view.loginChanged().subscribe {
            if(it.isEmpty()) viewModel.login = null
            else viewModel.login = it
            viewModel.setDoneAvailable()
        }.addTo(disposables)

        view.identifierChanged().subscribe {
            if(it.isEmpty()) viewModel.identifier = null
            else viewModel.identifier = it
            viewModel.setDoneAvailable()
        }.addTo(disposables)

        view.sendPressed().subscribe {
            // The click is logged before sendInvite, under a name such as
            // "InvitationMemberDetailsScreen.sendButton".
            analytics.logButtonClickEvent(ClmAnalyticsItemId.InvitationMemberDetailsScreen::class.simpleName + ".sendButton")

            viewModel.sendInvite()
        }.addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        analytics.logScreenShowEvent(ClmAnalyticsItemId.InvitationMemberDetailsScreen::class.simpleName)
    }

    override fun onViewStateChanged(state: HouseholdContract.InviteViewState) {
        view.render(state)
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Only the add-invite-and-fetch result is handled here; any other success result falls
        // through to the base presenter.
        when (successResult) {
            is HouseholdContract.HouseholdAddInviteAndFetchedSentHouseholdResult -> {
                // Name, last name and email come from the current state with orEmpty, so missing
                // values show as empty text; the last argument is the dialog tag.
                navigator.showCLMDialog(
                    EkoInviteMemberSuccessBottomPanel.getInstance(
                        viewModel.state.name.orEmpty(), viewModel.state.lastName.orEmpty(), viewModel.state.email.orEmpty(), object : EkoInviteMemberSuccessBottomPanel.EkoInviteMemberSuccessBottomPanelListener {

                            override fun doneButtonClicked() {
                                router.previousScreen()
                            }
                        }), "EkoInviteMemberSuccessBottomPanel")
            }
            else -> super.handleSuccessEvent(successResult)
        }
    }

    override fun isProgramMemberChanged(isProgramMember: Boolean) {
        viewModel.setIsProgramMember(isProgramMember)
        // Called after the flag changes so done availability reflects the new value.
        viewModel.setDoneAvailable()
    }

    override fun relationshipChanged(relationshipCode: String) {
        viewModel.relationship = relationshipCode
        viewModel.setDoneAvailable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Pairs with the show event from onStart under the same item name.
        analytics.logScreenHideEvent(ClmAnalyticsItemId.InvitationMemberDetailsScreen::class.simpleName)
    }

}
