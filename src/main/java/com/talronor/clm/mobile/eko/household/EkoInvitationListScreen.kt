/*
 * Shows a member's received and sent household invitations as two collapsible lists, with an
 * invite button and an empty state, all driven by the presenter's InviteListViewState. The view
 * must be wired in a set order: onFinishInflate creates the binding, inject obtains the presenter,
 * and init sets up both lists with one shared divider and a loading skeleton. Each render call
 * then redraws both lists, the invite button and the empty state. Row taps, option taps and invite
 * taps pass invitation ids or display names back to the presenter, and each list keeps its own
 * expanded flag that its header arrow toggles.
 */
package com.talronor.clm.mobile.eko.household

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemMemberReceivedEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemMemberSentEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenMemberInviteListEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.CLMLoadingState
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.talronor.clm.mobileapp.household.HouseholdContract.InviteListMemberPresenter
import com.talronor.clm.mobileapp.household.HouseholdContract.InviteListMemberView
import com.talronor.clm.mobileapp.household.HouseholdContract.InviteListViewState
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract.HouseholdInvitationDetails
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoInvitationListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    InviteListMemberView {

    /**
     * Whether the received list is currently shown; each render with items recomputes it and the
     * header arrow toggles it, while an empty list resets it to false.
     */
    private var isExpandedReceive : Boolean = false
    private var isExpandedSent : Boolean = false

    override lateinit var presenter: InviteListMemberPresenter

    companion object {
        /**
         * Navigation point bound to this screen's layout resource.
         */
        val ENTRY = NavigationPoint(R.layout.screen_member_invite_list_eko)
    }

    /**
     * Must run before render or any click handler, because reading the lateinit presenter earlier
     * throws; the presenter is resolved with this view and the host fragment as its factory
     * argument.
     */
    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        presenter = context.injector()
            .with<Pair<InviteListMemberView, Fragment>>(this to fragment)
            .instance()
    }

    /**
     * Reads binding, so it depends on onFinishInflate having already run; the same divider
     * instance decorates both lists.
     */
    override fun init() {
        super.init()
        val divider = initDivider()
        initReceivedList(divider)
        initSentList(divider)
    }

    private lateinit var binding: ScreenMemberInviteListEkoBinding;
    /**
     * Binds the already inflated children of this layout; every other method reaches its views
     * through this binding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenMemberInviteListEkoBinding.bind(this)
    }

    /**
     * Built from the horizontal divider drawable and reused by both lists.
     */
    private fun initDivider(): ItemDecoration = HorizontalDividerItemDecoration(
        context,
        R.drawable.divider_horizontal_eko,
        true,
        false,
        0
    )

    private fun initReceivedList(divider: ItemDecoration) {
        with (binding.receiveList) {
            setLayout(R.layout.item_member_received_eko)
            addItemDecoration(divider)
            setLayoutSkeleton(R.layout.item_member_received_skeleton, 1, 3)
        }
    }

    private fun initSentList(divider: ItemDecoration) {
        with (binding.sentList) {
            setLayout(R.layout.item_member_sent_eko)
            addItemDecoration(divider)
            // The sent list uses the same skeleton layout and counts as the received list.
            setLayoutSkeleton(R.layout.item_member_received_skeleton, 1, 3)
        }
    }

    /**
     * Order matters: renderEmptyViewIfNeeded runs after renderMoreButton and can hide the invite
     * button again. For example, a household head whose two lists are both empty, after loading
     * has finished, first gets the button shown and then has it hidden while the empty state
     * appears.
     */
    override fun render(state: InviteListViewState) {
        renderReceiveList(state.listReceived, state.loadingState)
        renderSentList(state.listSent, state.loadingState)
        // The button counts as the household head's only when a known account owner id equals the
        // customer id.
        renderMoreButton(state.loadingState, state.account?.ownerCustomerId != null && state.account?.ownerCustomerId == state.customerDetails?.id)
        renderEmptyViewIfNeeded(state.listReceived.isEmpty() && state.listSent.isEmpty(),state.loadingState)
    }

    private fun renderReceiveList(
        listReceived: List<HouseholdInvitationDetails>,
        loadingState: CLMLoadingState
    ) {
        binding.receiveList.render(object : Architecture.CLMListView.Renderable {

            // Fixed when render is called, so a later change to the list does not alter the row
            // count.
            override val size: Int = listReceived.size

            override fun bindView(view: View, position: Int) {
                // Positions at or beyond the list size are skipped and left unbound.
                if (position < listReceived.size) {
                    val binding = ItemMemberReceivedEkoBinding.bind(view)
                    val invitation = listReceived[position]
                    binding.memberReceivedItemHeaderLabel.text = context.getString(R.string.labels_cma_core_utils_format_name, invitation.inviterFirstName, invitation.inviterLastName)
                    binding.memberReceivedItemOptions.setOnDebouncedClickListener {
                        // The menu gets the id from this render's list and a name joined with a
                        // single space, unlike the header label, which uses the formatting string
                        // resource.
                        presenter.showReceivedBottomMenu(listReceived[position].id, "${invitation.inviterFirstName} ${invitation.inviterLastName}")
                    }
                }
            }

            // A tap on a row opens that invitation's details by id, again only for positions
            // inside the list.
            override fun onItemClick(item: View, position: Int) {
                if (position < listReceived.size) {
                    presenter.showReceivedInvitationDetails(listReceived[position].id)
                }
            }
        }, loadingState)
        // With items, the section header and container are shown and the list's own empty view is
        // hidden.
        if (listReceived.isNotEmpty()) {
            binding.receiveLayout.visibility = View.VISIBLE
            binding.headerReceive.visibility = View.VISIBLE
            binding.receiveList.hideEmptyView()

            if(listReceived.isNotEmpty()) {
                binding.headerViewReceiveArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up))
            }

            // Each render with items takes the expanded flag from the list's visibility and replaces
            // the arrow listener, so only the latest list's toggle stays attached.
            isExpandedReceive = binding.receiveList.visibility == View.VISIBLE
            // Flips the arrow and collapses or expands the received list
            binding.headerViewReceiveArrow.setOnDebouncedClickListener{
                // Each tap turns the arrow 180 degrees around both the X and Y axes over 600 ms,
                // whichever way the list goes.
                binding.headerViewReceiveArrow.animate().rotationYBy(180f).rotationXBy(180f).apply {
                    duration = 600
                }.start()
                // Example: the list is visible at render, so the flag is true; the first tap hides
                // the list and clears the flag, and a second tap shows it again and sets the flag.
                if(isExpandedReceive) {
                    binding.receiveList.visibility = View.GONE
                    isExpandedReceive = false
                }
                else {
                    binding.receiveList.visibility = View.VISIBLE
                    isExpandedReceive = true
                }
            }
        } else {
            // With no received invitations the whole section is hidden and the flag cleared.
            binding.receiveLayout.visibility = View.GONE
            binding.headerReceive.visibility = View.GONE
            isExpandedReceive = false
        }
    }

    private fun renderSentList(
        listSent: List<HouseholdInvitationDetails>,
        loadingState: CLMLoadingState
    ) {
        // Works like the received list, but each row shows the invitee's name and target email and
        // routes to the sent-side presenter calls.
        binding.sentList.render(object : Architecture.CLMListView.Renderable {

            override val size: Int = listSent.size

            override fun bindView(view: View, position: Int) {
                if (position < listSent.size) {
                    val binding = ItemMemberSentEkoBinding.bind(view)
                    val invitation = listSent[position]
                    binding.memberSentItemHeaderLabel.text = context.getString(R.string.labels_cma_core_utils_format_name, invitation.firstName, invitation.lastName)
                    binding.memberSentItemDescription.text = invitation.targetEmail
                    // The options tap opens the sent-invitation menu for this row's id and
                    // space-joined invitee name.
                    binding.memberSentItemOptions.setOnDebouncedClickListener {
                        presenter.showSentBottomMenu(listSent[position].id, "${invitation.firstName} ${invitation.lastName}")
                    }
                }
            }

            override fun onItemClick(item: View, position: Int) {
                if (position < listSent.size) {
                    presenter.showSentInvitationDetails(listSent[position].id)
                }
            }
        }, loadingState)
        if (listSent.isNotEmpty()) {
            binding.sentLayout.visibility = View.VISIBLE
            binding.headerSent.visibility = View.VISIBLE
            binding.sentList.hideEmptyView()

            if(listSent.isNotEmpty()) {
                binding.headerViewSentArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up))
            }

            // Taken from the sent list's current visibility, in the same way as the received flag.
            isExpandedSent = binding.sentList.visibility == View.VISIBLE
            // Flips the arrow and collapses or expands the sent list
            binding.headerViewSentArrow.setOnDebouncedClickListener{
                binding.headerViewSentArrow.animate().rotationYBy(180f).rotationXBy(180f).apply {
                    duration = 600
                }.start()
                if(isExpandedSent) {
                    binding.sentList.visibility = View.GONE
                    isExpandedSent = false
                }
                else {
                    binding.sentList.visibility = View.VISIBLE
                    isExpandedSent = true
                }
            }
        } else {
            binding.sentLayout.visibility = View.GONE
            binding.headerSent.visibility = View.GONE
            isExpandedSent = false
        }
    }

    /**
     * The final visibility depends only on isHoH, because the second branch always overwrites the
     * loading-based write: VISIBLE when isHoH is true, GONE otherwise.
     */
    private fun renderMoreButton(loadingState: CLMLoadingState, isHoH: Boolean = false) {
        if (loadingState == CLMLoadingState.LOADING) {
            binding.inviteButtonLayout.visibility = View.GONE
        } else {
            binding.inviteButtonLayout.visibility = View.VISIBLE
        }
        if(isHoH) {
            binding.inviteButtonLayout.visibility = View.VISIBLE
            // Each render replaces this listener, and it is a plain click listener rather than a
            // debounced one.
            binding.inviteButtonLayout.setOnClickListener {
                presenter.invitateMember()
            }
        } else {
            binding.inviteButtonLayout.visibility = View.GONE
        }
    }

    /**
     * As with the button, the loading-based write is always overwritten by the show branch, so the
     * empty state is visible exactly when show is true.
     */
    private fun renderEmptyViewIfNeeded(show: Boolean, loadingState: CLMLoadingState) {
        if (loadingState == CLMLoadingState.LOADING) {
            binding.inviteEmptyStateView.visibility = View.GONE
        } else {
            binding.inviteEmptyStateView.visibility = View.VISIBLE
        }
        if (show) {
            // Hides the invite button so the empty-state label becomes the only way to start an
            // invitation.
            binding.inviteButtonLayout.visibility = View.GONE
            binding.inviteEmptyStateView.visibility = View.VISIBLE
            // Tapping the empty-state label calls the same invite action as the invite button.
            binding.inviteEmptyStateLabel.setOnClickListener {
                presenter.invitateMember()
            }
        } else {
            binding.inviteEmptyStateView.visibility = View.GONE
        }
    }
}
