/*
 * Shows a household's members as a list and relays taps to a presenter. The host calls inject to
 * get the presenter, which is resolved through the injector using this view and its fragment.
 * onFinishInflate creates the view binding, and init then configures the list, so init must not
 * run before inflation finishes. Each render call hands the list a Renderable built from one
 * MemberListViewState snapshot, and per-row binding reads that same snapshot. Row visibility
 * depends on comparing the viewer's customer id, the account owner's id and the row's id.
 */
package com.talronor.clm.mobile.eko.household

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemMemberEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenMemberListEkoBinding
import com.talronor.clm.mobileapp.core.Architecture.CLMListView
import com.talronor.clm.mobileapp.core.Architecture.CLMListView.ViewType
import com.talronor.clm.mobileapp.core.Architecture.Navigator
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.talronor.clm.mobileapp.household.HouseholdContract.MemberListPresenter
import com.talronor.clm.mobileapp.household.HouseholdContract.MemberListView
import com.talronor.clm.mobileapp.household.HouseholdContract.MemberListViewState
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoMemberListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : LinearLayout(context, attrs, defAttr), MemberListView {

    companion object {
        val ENTRY = Navigator.NavigationPoint(R.layout.screen_member_list_eko)
    }

    override lateinit var presenter: MemberListPresenter

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The Pair tells the injector which view and fragment the presenter is built for;
        // presenter stays uninitialised until this runs.
        presenter = injector(context)
            .with(Pair<MemberListView, Fragment>(this, fragment))
            .instance()
    }

    private lateinit var binding: ScreenMemberListEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenMemberListEkoBinding.bind(this)
    }

    override fun init() {
        super.init()
        initList()
    }

    private fun initList() {
        binding.screenMemberList.run {
            // A single item type is registered, so every row inflates item_member_eko.
            setViewTypes(listOf(ViewType(ViewType.ITEM_TYPE, R.layout.item_member_eko)))
            addItemDecoration(
                HorizontalDividerItemDecoration(
                    context,
                    R.drawable.divider_horizontal_16_eko,
                    false,
                    false,
                    1
                )
            )
            setLayoutSkeleton(R.layout.item_member_skeleton, orientation = 1, count = 3)
        }
    }

    override fun render(state: MemberListViewState) {
        binding.screenMemberList.render(
            object : CLMListView.Renderable {
                // Row count comes from customers, so each position passed to bindView and
                // onItemClick indexes that list directly.
                override val size = state.customers.size
                override fun bindView(view: View, position: Int) {
                    renderMemberView(ItemMemberEkoBinding.bind(view), position, state)
                }

                override fun onItemClick(item: View, position: Int) {
                    presenter.navigateToDetails(state.customers[position].id)
                }
            },
            state.loadingState
        )
    }

    private fun renderMemberView(
        view: ItemMemberEkoBinding,
        position: Int,
        state: MemberListViewState
    ) {
        val item = state.customers[position]
        // The options button shows only when the viewer is the account owner and the row is
        // someone else. For example, owner 7, viewer 7 and row 9 shows it; row 7, or a null owner
        // id, hides it.
        if (state.account?.ownerCustomerId != null && state.account?.ownerCustomerId == state.customerDetails?.id && state.customerDetails?.id != item.id) {
            view.memberItemOptions.visibility = View.VISIBLE
            view.memberItemOptions.setOnDebouncedClickListener {
                // Inside this branch the viewer's id already differs from item.id, so the second
                // argument reduces to whether the row has a guardian.
                presenter.showOptionsMenu(
                    state.customers[position].id,
                    item.guardianId != null && state.customerDetails?.id != item.id
                )
            }
        } else {
            view.memberItemOptions.visibility = View.GONE
        }


        // The label is picked in order: the owner gets the household-head label. Otherwise it uses
        // the relationship entry whose code matches the row's type. With no match, a row with a
        // guardian is labelled as a child and any other row as a member.
        val label = if (item.id == state.account?.ownerCustomerId) {
            context.getString(R.string.labels_household_head)
        } else {
            (state.relationShipList.firstOrNull { it.code == item.householdRelationshipType }?.value)
                ?: if (item.guardianId != null) context.getString(R.string.labels_cma_household_children) else context.getString(
                    R.string.labels_cma_household_member
                )
        }

        view.memberItemTitle.text = label
        view.memberItemTitle.visibility = View.VISIBLE

        val currentState = item.firstName + " " + item.lastName

        // Every path sets the "you" label's visibility, so the result never depends on what the
        // view showed before.
        if (state.customerDetails != null) {
            if (item.id == state.customerDetails!!.id) {
                view.memberItemYouLabel.visibility = View.VISIBLE
            } else {
                view.memberItemYouLabel.visibility = View.GONE
            }
        } else {
            view.memberItemYouLabel.visibility = View.GONE
        }

        view.memberItemHeaderLabel.text = currentState
    }
}
