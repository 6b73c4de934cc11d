/*
 * Shows one household member's details as a custom layout and passes user actions to a presenter.
 * The fragment calls inject, which builds a view model from the fragment's object id and creates
 * the presenter with a router, navigator and event handler taken from the injector. The binding
 * comes from onFinishInflate, so it must run before init or render touch any view. Each view state
 * given to render toggles the loading skeleton, fills the relationship label and name, and shows
 * the redemption, family and leave sections depending on whether the member is the account owner
 * or the customer in customerDetails.
 */
package com.talronor.clm.mobile.eko.household.member

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenMemberDetailsEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract
import com.talronor.clm.mobileapp.household.presentation.details.member.MemberDetailsViewModel
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

class EkoMemberDetailsScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HouseholdContract.MemberDetailsView {

    companion object {
        /**
         * Navigation point for this screen, built from its layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint((R.layout.screen_member_details_eko))
    }

    override lateinit var presenter: HouseholdContract.MemberDetailsPresenter
    private lateinit var binding: ScreenMemberDetailsEkoBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is lateinit, so render or initToolbar would throw if called before inflation
        // finishes.
        binding = ScreenMemberDetailsEkoBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        val args = fragment.arguments
        // A missing arguments bundle and a missing key both give 0L.
        val objectId = args?.getLong(BaseFragment.OBJECT_ID) ?: 0L
        // The provider is scoped to the fragment, so the same fragment gets back the same view
        // model.
        val viewModel = ViewModelProvider(
            fragment,
            ParametrizedViewModelFactory(fragment.requireActivity().application, objectId)
        )[MemberDetailsViewModel::class.java]
        presenter = EkoMemberDetailsPresenter(
            view = this,
            router = context.injector().instance<Architecture.Router>(),
            navigator = context.injector().instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>(),
            uiEventHandler = context.injector().with<Architecture.CustomView>(this).instance<Architecture.UiEventHandler>(),
            viewModel = viewModel
        )
    }

    override fun init() {
        super<HouseholdContract.MemberDetailsView>.init()
        initToolbar()
    }

    private fun initToolbar() {
        binding.back.setOnDebouncedClickListener {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(this.rootView.windowToken, 0)
            // The keyboard is hidden before going back so it does not stay open over the previous
            // screen.
            context.injector().instance<Architecture.Router>().previousScreen()
        }
    }

    override fun render(state: HouseholdContract.MemberDetailsViewState) {
        // The shimmer runs only while loading; every other loading state hides the skeleton and
        // stops it.
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) {
            binding.skeletonLayout.visibility = View.VISIBLE
            binding.skeletonLayout.startShimmer()
        } else {
            binding.skeletonLayout.visibility = View.GONE
            binding.skeletonLayout.stopShimmer()
        }

        renderToolbar(
            state.customer, state.account, state.relationShipList,
            isYou = (state.customerDetails?.id == state.customer?.customerId)
        )

        renderView(state)
    }

    private fun renderToolbar(
        customer: HouseholdDataContract.HouseholdCustomer?,
        account: HouseholdDataContract.Account?,
        relationshipList: List<Dictionary>,
        isYou: Boolean = false
    ) {
        // A customer who is not the owner gets the dictionary value whose code matches their
        // relationship type. With no match, they get the children label if guardianId is set and
        // the member label otherwise. The owner gets the head label. When customer and account are
        // both null, null == null, so the head label is chosen.
        val relationship = if (customer?.id != account?.ownerCustomerId)
            relationshipList.firstOrNull { it.code == customer?.householdRelationshipType }?.value
                ?: if (customer?.guardianId != null)
                    context.getString(R.string.labels_cma_household_children)
                else
                    context.getString(R.string.labels_cma_household_member)
        else
            context.getString(R.string.labels_household_head)

        binding.memberRelationship.text = relationship

        // Null first or last names are still passed to the format string.
        binding.memberTitle.text = context.getString(
            R.string.labels_cma_core_utils_format_name,
            customer?.firstName,
            customer?.lastName
        )
    }

    private fun renderView(state: HouseholdContract.MemberDetailsViewState) {
        // By default the redemption block shows only for the account owner's own member page.
        if (state.customer?.id == state.account?.ownerCustomerId) {
            binding.memberRedemptionLayout.visibility = View.VISIBLE
        } else {
            binding.memberRedemptionLayout.visibility = View.GONE
        }
        // Needs a non-null account so that a null owner id cannot match a null customerDetails id.
        val isOwner = state.account != null && state.account?.ownerCustomerId == state.customerDetails?.id

        // When neither case holds, the block below is skipped and the switch, family and leave
        // layouts keep their previous visibility.
        if (state.customer != null && (state.customer?.customerId == state.customerDetails?.id || isOwner)) {
            binding.memberRedemptionSwitchLayout.visibility = View.VISIBLE

            // The listener is cleared first, so setting isChecked from state does not send a
            // redemption change back through the presenter.
            binding.memberRedemptionSwitch.setOnCheckedChangeListener(null)
            binding.memberRedemptionSwitch.isChecked =
                state.customer?.redemptionPrivilege ?: false

            // Only an owner looking at another member can change that member's redemption
            // privilege.
            if (isOwner && state.customer?.customerId != state.customerDetails?.id) {
                binding.memberRedemptionSwitch.apply {
                    isClickable = true
                    isEnabled = true
                }
                binding.memberRedemptionSwitch.setOnCheckedChangeListener { _, isChecked ->
                    presenter.sendHousehold(
                        HouseholdContract.SendHouseholdParameter.REDEMPTION_PRIVILEGE,
                        isChecked
                    )
                }
            } else {
                // Example: a non-owner looking at themselves with redemptionPrivilege true sees
                // the redemption block without the switch.
                binding.memberRedemptionSwitchLayout.visibility = View.GONE
                if (state.customer?.redemptionPrivilege == true)
                    binding.memberRedemptionLayout.visibility = View.VISIBLE
            }

            if (isOwner && state.customer?.customerId != state.customerDetails?.id)
                // Family actions show only when an owner views another member.
                binding.memberFamilyLayout.visibility = View.VISIBLE
            else binding.memberFamilyLayout.visibility = View.GONE

            // Leaving is offered only to a non-owner viewing their own details.
            if (!isOwner && state.customer?.customerId == state.customerDetails?.id) {
                binding.memberLeaveFamilyLayout.visibility = View.VISIBLE
            } else {
                binding.memberLeaveFamilyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Each click stream is throttled, so rapid repeated taps do not all reach subscribers.
     */
    fun removeFromFamilyClicks(): Observable<Any> =
        RxView.clicks(binding.memberRemoveFromFamilyLabel).throttle()

    fun makeHeadFamilyClicks(): Observable<Any> =
        RxView.clicks(binding.memberMakeHeadFamilyLabel).throttle()

    fun leaveLabelClicks(): Observable<Any> = RxView.clicks(binding.memberLeaveLabel).throttle()
}
