/*
 * Drives a household member's details screen. The init block subscribes to the view's click
 * streams and turns each click into a route change, a view-model call or a confirmation dialog,
 * with every subscription added to the shared disposables. State from the view model reaches the
 * view through onViewStateChanged. Success results from the view model come back through
 * handleSuccessEvent and are shown as a bottom panel naming the customer. Button clicks and screen
 * visibility are logged to analytics under the FamilyMemberDetailsScreen or FamilyMemberListScreen
 * identifiers.
 */
package com.talronor.clm.mobile.eko.household.member

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.talronor.clm.mobile.eko.household.EkoMemberConfirmationBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.instance

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoMemberDetailsPresenter(
    val view: EkoMemberDetailsScreen,
    val router: Architecture.Router,
    viewModel: HouseholdContract.MemberDetailsViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    private val analytics: ClmAnalytics = injector(view.context).instance<ClmAnalytics>(),
) :
    BasePresenter<HouseholdContract.MemberDetailsViewState, HouseholdContract.MemberDetailsViewModel>(
        viewModel,
        uiEventHandler
    ),
    HouseholdContract.MemberDetailsPresenter {

    init {
        // Leave clicks go through navigateToLeave rather than the router directly, so the leave
        // button analytics event is logged on this path too.
        view.leaveLabelClicks().subscribeBy(onNext = {
            navigateToLeave(viewModel.id)
        }).addTo(disposables)

        view.makeHeadFamilyClicks().subscribeBy(onNext = {
            viewModel.makeAheadOfFamily()
        }).addTo(disposables)

        // Removal is not done on click: viewModel.removeFromFamily runs only when the confirmation
        // panel reports removeConfirmationClicked, and the resulting RemoveFromFamilySuccessResult
        // is then shown by handleSuccessEvent.
        view.removeFromFamilyClicks().subscribeBy(onNext = {
            analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberListScreen::class.java.simpleName}.${ClmAnalyticsItemId.BottomFamilyMemberDialog::class.java.simpleName}.removeFromFamilyButton")
            navigator.showCLMDialog(
                EkoMemberConfirmationBottomPanel.getInstance(object :
                    EkoMemberConfirmationBottomPanel.EkoMemberConfirmationBottomPanelListener {
                    override fun removeConfirmationClicked() {
                        viewModel.removeFromFamily()
                    }
                }), "EkoMemberConfirmationBottomPanel"
            )
        }).addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // A show event is logged on every ON_START, and the matching hide event on every ON_STOP.
        analytics.logScreenShowEvent(
            ClmAnalyticsItemId.FamilyMemberDetailsScreen::class.java.simpleName,
            viewModel.id.toString(),
            ClmAnalytics.ClmAnalyticsContentType.FAMILY,
        )
    }

    /**
     * Every new state is passed whole to the view, which does all of the drawing.
     */
    override fun onViewStateChanged(state: HouseholdContract.MemberDetailsViewState) {
        view.render(state)
    }

    /**
     * Only the head-change and removal results get a panel here. Every other result type falls
     * through to the base presenter's handling.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        when (successResult) {
            is HouseholdContract.ChangeHeadOfHouseholdSuccessResult -> {
                // The name is built from the nullable customer in the current state. With no
                // customer, each part is interpolated as the text null, so the panel shows "null
                // null".
                navigator.showCLMDialog(
                    EkoMemberSuccessBottomPanel.getInstance(
                        EkoMemberSuccessBottomPanel.EkoMemberSuccessBottomPanelType.NEW_HEAD,
                        "${viewModel.state.customer?.firstName} ${viewModel.state.customer?.lastName}"
                    ), "EkoMemberSuccessBottomPanel"
                )
            }
            is HouseholdContract.RemoveFromFamilySuccessResult -> {
                navigator.showCLMDialog(
                    EkoMemberSuccessBottomPanel.getInstance(
                        EkoMemberSuccessBottomPanel.EkoMemberSuccessBottomPanelType.REMOVED,
                        "${viewModel.state.customer?.firstName} ${viewModel.state.customer?.lastName}"
                    ), "EkoMemberSuccessBottomPanel"
                )
            }
            else -> super.handleSuccessEvent(successResult)
        }
    }

    override fun sendHousehold(
        sendHouseholdParameter: HouseholdContract.SendHouseholdParameter?,
        isChecked: Boolean
    ) {
        // With a null parameter, the event label ends in ".null". The checkbox state is logged as
        // the string "true" or "false".
        analytics.logButtonClickEvent(
            "${ClmAnalyticsItemId.FamilyMemberDetailsScreen::class.java.simpleName}.${sendHouseholdParameter?.name}",
            isChecked.toString(),
            ClmAnalytics.ClmAnalyticsContentType.FAMILY
        )
        viewModel.sendHousehold(sendHouseholdParameter, isChecked)
    }

    /**
     * Unlike navigateToLeave, this route change logs no analytics event.
     */
    override fun navigateToTransactions(id: Long) {
        router.nextScreen(HouseholdContract.FamilyRoute.TransactionRoute(id))
    }

    override fun navigateToLeave(id: Long) {
        analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberDetailsScreen::class.java.simpleName}.leaveButton")
        router.nextScreen(HouseholdContract.FamilyRoute.LeaveRoute(id))
    }

    /**
     * This is the hide counterpart of onStart and logs the same screen name, member id and content
     * type.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        analytics.logScreenHideEvent(
            ClmAnalyticsItemId.FamilyMemberDetailsScreen::class.java.simpleName,
            viewModel.id.toString(),
            ClmAnalytics.ClmAnalyticsContentType.FAMILY,
        )
    }
}
