/*
 * A custom view that shows one household member and the actions the logged-in customer may take on
 * them. inject must run before render. It builds a MemberDetailsViewModel through a factory given
 * the id from the fragment arguments, creates a private presenter and wires the buttons. render
 * works out whether the member is head, whether the logged-in customer owns the household and
 * whether the member is that customer, and shows or hides the switch and buttons to match.
 */
package com.talronor.clm.mobileapp.household.presentation.details.member

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract

/**
 * The core's member screen: the member's name and role; the head sets another member's redemption
 * privilege, makes them head or removes them; a member who is not head may leave.
 */
class MemberDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HouseholdContract.MemberDetailsView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_member_details)
    }

    override lateinit var presenter: HouseholdContract.MemberDetailsPresenter
    private lateinit var viewModel: HouseholdContract.MemberDetailsViewModel

    override fun inject(fragment: BaseFragment) {
        // The provider is scoped to the fragment. A missing arguments bundle gives 0, and
        // Bundle.getLong also gives 0 for a missing key.
        viewModel = ViewModelProvider(
            fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, fragment.arguments?.getLong(BaseFragment.OBJECT_ID) ?: 0L)
        )[MemberDetailsViewModel::class.java]
        // The presenter is built here, not taken from the injector. The router comes from the
        // injector, and the event handler is bound to this view.
        presenter = Presenter(this, viewModel, context.injector().instance(), context.injector().with<Architecture.CustomView>(this).instance())
        findViewById<View>(R.id.memberDetailsMakeHead).setOnClickListener { viewModel.makeAheadOfFamily() }
        findViewById<View>(R.id.memberDetailsRemove).setOnClickListener { viewModel.removeFromFamily() }
        // Leave opens a separate screen with the member id; it does not call the view model
        // directly.
        findViewById<View>(R.id.memberDetailsLeave).setOnClickListener { presenter.navigateToLeave(viewModel.id) }
    }

    override fun render(state: HouseholdContract.MemberDetailsViewState) {
        val customer = state.customer
        // Head means the shown member owns the account, owner means the logged-in customer owns
        // it, and "you" means the shown member is the logged-in customer.
        val isHead = customer != null && customer.id == state.account?.ownerCustomerId
        val isOwner = state.account != null && state.account.ownerCustomerId == state.customerDetails?.id
        val isYou = customer != null && customer.id == state.customerDetails?.id
        findViewById<TextView>(R.id.memberDetailsName).text =
            context.getString(R.string.labels_cma_core_utils_format_name, customer?.firstName.orEmpty(), customer?.lastName.orEmpty())
        findViewById<TextView>(R.id.memberDetailsRole).text = context.getString(
            if (isHead) R.string.labels_household_head else if (customer?.guardianId != null) R.string.labels_cma_household_children else R.string.labels_cma_household_member
        )
        val switch = findViewById<CompoundButton>(R.id.memberDetailsRedemption)
        // The listener is cleared before isChecked is set, so showing the stored value sends no
        // update back; it is attached again afterwards.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = customer?.redemptionPrivilege == true
        switch.setOnCheckedChangeListener { _, checked -> presenter.sendHousehold(HouseholdContract.SendHouseholdParameter.REDEMPTION_PRIVILEGE, checked) }
        // Head actions show only when the logged-in customer owns the household and the loaded
        // member is someone else. For example, owner 5 viewing member 8 sees them, but viewing
        // member 5 does not.
        val headActions = if (isOwner && customer != null && !isYou) View.VISIBLE else View.GONE
        switch.visibility = headActions
        findViewById<View>(R.id.memberDetailsMakeHead).visibility = headActions
        findViewById<View>(R.id.memberDetailsRemove).visibility = headActions
        // Leave shows only to a non-owner viewing their own entry, so the owner never sees it.
        findViewById<View>(R.id.memberDetailsLeave).visibility = if (!isOwner && isYou) View.VISIBLE else View.GONE
    }

    /**
     * A presenter private to this screen. It renders state, forwards switch changes to the view
     * model and routes to the transaction and leave screens, each route carrying the member id.
     */
    private class Presenter(
        val view: MemberDetailsScreen,
        viewModel: HouseholdContract.MemberDetailsViewModel,
        val router: Architecture.Router,
        uiEventHandler: Architecture.UiEventHandler
    ) : BasePresenter<HouseholdContract.MemberDetailsViewState, HouseholdContract.MemberDetailsViewModel>(viewModel, uiEventHandler),
        HouseholdContract.MemberDetailsPresenter {

        override fun onViewStateChanged(state: HouseholdContract.MemberDetailsViewState) = view.render(state)

        override fun sendHousehold(sendHouseholdParameter: HouseholdContract.SendHouseholdParameter?, isChecked: Boolean) =
            viewModel.sendHousehold(sendHouseholdParameter, isChecked)

        override fun navigateToTransactions(id: Long) = router.nextScreen(HouseholdContract.FamilyRoute.TransactionRoute(id))

        override fun navigateToLeave(id: Long) = router.nextScreen(HouseholdContract.FamilyRoute.LeaveRoute(id))

        /** A member removed is no longer shown: back to the family. */
        override fun handleSuccessEvent(successResult: SuccessResult) =
            if (successResult is HouseholdContract.RemoveFromFamilySuccessResult) router.previousScreen() else super.handleSuccessEvent(successResult)
    }
}
