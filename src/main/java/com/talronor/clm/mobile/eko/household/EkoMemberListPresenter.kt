/*
 * Drives a household member list screen by rendering view states from a view model, routing to
 * detail and invite screens, and opening bottom-sheet dialogs for member options, removal
 * confirmation and success. The presenter itself listens to the options panel, so the chosen
 * option calls back into it. Head-of-family and remove actions go to the view model and remember
 * the member id, so that when the view model later reports a success, the success panel can name
 * that member. Button-click analytics are logged before each route or dialog.
 */
package com.talronor.clm.mobile.eko.household

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.household.member.EkoMemberSuccessBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.instance

/**
 * The analytics default is taken from the Kodein injector through the view's context, so the view
 * must already be able to supply a context when the presenter is built; passing analytics
 * explicitly skips that lookup.
 */
class EkoMemberListPresenter(
    val view: HouseholdContract.MemberListView,
    val router: Architecture.Router,
    viewModel: HouseholdContract.MemberListViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    val uiEventResolver: Architecture.UiEventResolver,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    private val analytics: ClmAnalytics = injector(view.getContext()).instance()
) : BasePresenter<HouseholdContract.MemberListViewState, HouseholdContract.MemberListViewModel>(
    viewModel,
    uiEventHandler
), HouseholdContract.MemberListPresenter,
    EkoMemberOptionsMenuBottomPanel.EkoMemberOptionsMenuBottomPanelListener {

    // Customer targeted by the last head-of-family or remove action, used to name them in the success panel
    private var custmerId: Long? = null

    /**
     * Each new state from the view model goes straight to the view, with no filtering or diffing
     * here.
     */
    override fun onViewStateChanged(state: HouseholdContract.MemberListViewState) {
        view.render(state)
    }

    override fun navigateToDetails(id: Long) {
        router.nextScreen(HouseholdContract.FamilyRoute.AccountDetailRoute(id))
    }

    override fun onInviteMemberPressed() {
        analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName}.inviteMemberButton")
        router.nextScreen(HouseholdContract.FamilyRoute.MemberRoute)
    }

    /**
     * The name shown in the options panel comes from looking up the id in the view model's current
     * list of customers, not from the view.
     */
    override fun showOptionsMenu(id: Long, isChild: Boolean) {
        val customer = viewModel.state.customers.find { it.customerId == id }

        analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName}.showMemberOptionsButton")

        navigator.showCLMDialog(
            EkoMemberOptionsMenuBottomPanel.getInstance(
                this, id, isChild, "${customer?.firstName} ${customer?.lastName}"
            ),
            "MemberBottomSheetDialogFragment",
            false
        )
    }

    /**
     * The id is stored so that handleSuccessEvent can find this member when the head-of-family
     * change succeeds.
     */
    override fun makeAHeadOptionClicked(id: Long) {
        analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName}.${ClmAnalyticsItemId.BottomFamilyMemberDialog::class.simpleName}.makeAHeadOfFamilyButton")
        viewModel.makeAheadOfFamily(id)
        custmerId = id
    }

    /**
     * Removal is not started here; it only runs from the confirmation panel's callback below.
     */
    override fun removeOptionClicked(id: Long) {
        analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName}.${ClmAnalyticsItemId.BottomFamilyMemberDialog::class.simpleName}.removeFromFamilyButton")

        navigator.showCLMDialog(
            EkoMemberConfirmationBottomPanel.getInstance(object : EkoMemberConfirmationBottomPanel.EkoMemberConfirmationBottomPanelListener {
                // If the user never confirms, neither the view model call nor the stored id change
                // happens, so an earlier stored id stays in place.
                override fun removeConfirmationClicked() {
                    viewModel.removeFromFamily(id)
                    custmerId = id
                }
            }),
            "EkoMemberConfirmationBottomPanel",
            false
        )
    }

    /**
     * The member is looked up by the stored id in the state as it stands when the success arrives.
     * Only the head-change and removal results open the success panel, with the matching panel
     * type; any other result falls back to the base presenter.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        val customer = viewModel.state.customers.find { it.customerId == custmerId }
        when (successResult) {
            is HouseholdContract.ChangeHeadOfHouseholdSuccessResult ->
                navigator.showCLMDialog(
                    EkoMemberSuccessBottomPanel.getInstance(
                        EkoMemberSuccessBottomPanel.EkoMemberSuccessBottomPanelType.NEW_HEAD,
                        "${customer?.firstName} ${customer?.lastName}"
                    ),
                    "EkoMemberSuccessBottomPanel",
                    false
                )
            is HouseholdContract.RemoveFromFamilySuccessResult ->
                navigator.showCLMDialog(
                    EkoMemberSuccessBottomPanel.getInstance(
                        EkoMemberSuccessBottomPanel.EkoMemberSuccessBottomPanelType.REMOVED,
                        "${customer?.firstName} ${customer?.lastName}"
                    ),
                    "EkoMemberSuccessBottomPanel",
                    false
                )
            else -> super.handleSuccessEvent(successResult)
        }
    }

    /**
     * A show event is logged on every start, and a hide event on every stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The screen name comes from the simple class name of the analytics item id, the same
        // prefix used in the button event names above.
        analytics.logScreenShowEvent(ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName)
    }

    /**
     * Paired with onStart so each show event has a matching hide event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName)
    }
}
