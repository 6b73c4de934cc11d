/*
 * The presenter for invitation lists. It serves as the listener of both options panels: to show a
 * panel it passes itself with the invitation's id and name, and the panel's choices come back
 * through the option callbacks, which become view model calls. The details screens and the member
 * invite are router routes. Every view state goes straight to view.render. When no analytics is
 * given, one is taken from the injector using the view's context.
 */
package com.talronor.clm.mobile.eko.household

import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract

/**
 * The invitations page: options panels for a received invitation (accept, reject) and a sent one
 * (remove, which cancels it), their details screens, and inviting a member.
 */
class EkoInviteListMemberPresenter(
    val view: HouseholdContract.InviteListMemberView,
    val router: Architecture.Router,
    viewModel: HouseholdContract.InviteListMemberViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    val uiEventResolver: Architecture.UiEventResolver,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    private val analytics: ClmAnalytics = injector(view.getContext()).instance()
) : BasePresenter<HouseholdContract.InviteListViewState, HouseholdContract.InviteListMemberViewModel>(viewModel, uiEventHandler),
    HouseholdContract.InviteListMemberPresenter,
    EkoReceivedInvitationOptionsMenuBottomPanel.EkoReceivedInvitationOptionsMenuBottomPanelListener,
    EkoSentInvitationOptionsMenuBottomPanel.EkoSentInvitationOptionsMenuBottomPanelListener {

    override fun onViewStateChanged(state: HouseholdContract.InviteListViewState) = view.render(state)

    /**
     * The received and sent panels are shown under their own tags, so each can be told apart in
     * the fragment manager.
     */
    override fun showReceivedBottomMenu(id: Long, name: String) =
        navigator.showCLMDialog(EkoReceivedInvitationOptionsMenuBottomPanel.getInstance(this, id, name), "EkoReceivedInvitationOptionsMenuBottomPanel", false)

    override fun showSentBottomMenu(id: Long, name: String) =
        navigator.showCLMDialog(EkoSentInvitationOptionsMenuBottomPanel.getInstance(this, id, name), "EkoSentInvitationOptionsMenuBottomPanel", false)

    override fun showReceivedInvitationDetails(id: Long) = router.nextScreen(HouseholdContract.FamilyRoute.ReceivedInvitationDetailsRoute(id))

    override fun showSentInvitationDetails(id: Long) = router.nextScreen(HouseholdContract.FamilyRoute.SentInvitationDetailsRoute(id))

    /**
     * The event name is built from the class's simple name, giving
     * FamilyMemberListScreen.inviteMemberButton. It is logged before navigating.
     */
    override fun invitateMember() {
        analytics.logButtonClickEvent("${ClmAnalyticsItemId.FamilyMemberListScreen::class.simpleName}.inviteMemberButton")
        router.nextScreen(HouseholdContract.FamilyRoute.MemberRoute)
    }

    /**
     * The id is the one given to the panel when it was shown.
     */
    override fun acceptOptionClicked(id: Long) = viewModel.acceptReceivedInvitation(id)

    override fun rejectOptionClicked(id: Long) = viewModel.rejectReceivedInvitation(id)

    /**
     * Removing a sent invitation cancels it in the view model.
     */
    override fun removeOptionClicked(id: Long) = viewModel.cancelSentInvitation(id)
}
