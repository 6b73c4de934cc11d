/*
 * Renders the "my account" screen as an outer list of five sections. Each of the first four
 * sections holds its own inner list of records, which the presenter builds from the view state.
 * After inflation binds the layout, inject gets the presenter from the injector using this view
 * and its hosting fragment, and init registers the outer list's view types. Both lateinit fields
 * must be set before render runs, because render and every click handler read them. render sets
 * the toolbar title, redraws the sections and stores the authLogin flag. Row clicks go to
 * presenter.actionClick, and the biometric switch reports to presenter.biometricChecked.
 */
package com.talronor.clm.mobile.eko.srb.member

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ItemMyAccountAddSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ItemMyAccountButtonSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ItemMyAccountSwitchSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ItemMyAccountValueSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ScreenMyAccountSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ViewMyAccountSrbBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import androidx.fragment.app.Fragment
import kotlin.Pair

class EkoSrbMyAccountScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EkoMemberContract.EkoMyAccountView {

    /**
     * Assigned only in onFinishInflate, so touching it on a view that was built without inflating
     * its layout throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenMyAccountSrbBinding

    /**
     * Assigned in inject. Every section renderer and click handler calls it, so inject must run
     * before render or any click.
     */
    override lateinit var presenter: EkoMemberContract.EkoMyAccountPresenter

    /**
     * Starts as true and keeps that value only until the first render, which replaces it with the
     * state's value.
     */
    var authLogin: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind(this) looks up the children that inflation has already attached to this layout, so
        // it has to run after super.onFinishInflate.
        binding = ScreenMyAccountSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        // The Pair is given explicit type arguments, so its static type is view contract plus
        // Fragment rather than this screen's concrete class. The pair is passed as the factory
        // argument when the presenter is resolved.
        presenter = context.injector()
            .with(Pair<EkoMemberContract.EkoMyAccountView, Fragment>(this, fragment))
            .instance()
    }

    override fun init() {
        // The interface is named in the super call so its default init runs first, before the
        // outer list gets its types.
        super<EkoMemberContract.EkoMyAccountView>.init()
        initList()
    }

    // Section view types: 0 profile info, 1 loyalty cards, 2 security, 3 contact, 4 logout
    private fun initList() {
        // Section types 0 to 3 share one section layout and differ only in how onCreateView sets
        // them up. Type 4 uses the separate logout layout.
        binding.myAccountList.setViewTypes(
            listOf(
                Architecture.CLMListView.ViewType(0, R.layout.view_my_account_eko),
                Architecture.CLMListView.ViewType(1, R.layout.view_my_account_eko),
                Architecture.CLMListView.ViewType(2, R.layout.view_my_account_eko),
                Architecture.CLMListView.ViewType(3, R.layout.view_my_account_eko),
                Architecture.CLMListView.ViewType(4, R.layout.view_my_account_logout_eko)
            )
        )
    }

    override fun render(state: MemberContract.MyAccountViewState) {
        renderToolbarTitle(state)
        renderMainList(state)
        // A missing authLogin or value gives false. Otherwise only the string "true", ignoring
        // case, gives true. For example "TRUE" gives true, but "yes" or "1" gives false.
        authLogin = state.authLogin?.value?.toBoolean() ?: false
    }

    private fun renderMainList(state: MemberContract.MyAccountViewState) {
        binding.myAccountList.render(object : Architecture.CLMListView.Renderable {
            // The size is fixed at five, and positions 0 to 3 map to section types of the same
            // number. Every position from 4 up falls to logout.
            override val size: Int = 5

            override fun getViewTypeForPos(position: Int): Int {
                return when (position) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> 4
                }
            }

            // Item view types: 0 value, 1 button, 2 add, 3 switch
            override fun onCreateView(view: View, viewType: Int) {
                // Runs once per created section view. It sets the section title and decides which
                // inner item types that section's list accepts. Type 4 has no branch because the
                // logout layout needs no setup.
                when(viewType) {
                    0 -> {
                        ViewMyAccountSrbBinding.bind(view).apply {
                            // The profile section registers value and button items and, unlike the
                            // other sections, adds no divider decoration.
                            itemMyAccountTitle.text = context.getString(R.string.labels_my_account_profile_info_section)
                            with(itemMyAccountList) {
                                offNestedScrollingOnRecycler()
                                setViewTypes(
                                    listOf(
                                        Architecture.CLMListView.ViewType(0, R.layout.item_my_account_value_srb),
                                        Architecture.CLMListView.ViewType(1, R.layout.item_my_account_button_srb)
                                    )
                                )
                            }
                        }
                    }
                    1 -> {
                        ViewMyAccountSrbBinding.bind(view).apply {
                            itemMyAccountTitle.text = context.getString(R.string.labels_my_account_loyalty_card_section)
                            with(itemMyAccountList) {
                                // The divider is added in onCreateView rather than in bindView, so
                                // it is attached once per view and does not pile up on every
                                // rebind.
                                addItemDecoration(HorizontalDividerItemDecoration(context, R.drawable.divider_horizontal_eko, false, skipLastItems = 1))
                                offNestedScrollingOnRecycler()
                                setViewTypes(
                                    listOf(
                                        Architecture.CLMListView.ViewType(0, R.layout.item_my_account_value_srb),
                                        Architecture.CLMListView.ViewType(2, R.layout.item_my_account_add_srb)
                                    )
                                )
                            }
                        }
                    }
                    2 -> {
                        ViewMyAccountSrbBinding.bind(view).apply {
                            itemMyAccountTitle.text = context.getString(R.string.labels_my_account_security_section)
                            with(itemMyAccountList) {
                                addItemDecoration(HorizontalDividerItemDecoration(context, R.drawable.divider_horizontal_eko, false, skipLastItems = 1))
                                offNestedScrollingOnRecycler()
                                setViewTypes(
                                    listOf(
                                        Architecture.CLMListView.ViewType(1, R.layout.item_my_account_button_srb),
                                        Architecture.CLMListView.ViewType(3, R.layout.item_my_account_switch_srb)
                                    )
                                )
                            }
                        }
                    }
                    3 -> {
                        ViewMyAccountSrbBinding.bind(view).apply {
                            itemMyAccountTitle.text = context.getString(R.string.labels_my_account_contact_section)
                            with(itemMyAccountList) {
                                // The contact section builds its divider with positional arguments
                                // instead of the skipLastItems form used by the loyalty and
                                // security sections.
                                addItemDecoration(HorizontalDividerItemDecoration(context, R.drawable.divider_horizontal_eko, false, false, 0))
                                offNestedScrollingOnRecycler()
                                setViewTypes(
                                    listOf(
                                        Architecture.CLMListView.ViewType(0, R.layout.item_my_account_value_srb)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun bindView(view: View, position: Int) {
                // Uses the same position-to-type mapping as the outer list. On every bind, a
                // section's records are regenerated from the state captured by this render call.
                when(getViewTypeForPos(position)) {
                    0 -> {
                        renderProfileInfo(view, state)
                    }
                    1 -> {
                        renderVirtualCard(view, state)
                    }
                    2 -> {
                        renderSecurity(view, state)
                    }
                    3 -> {
                        renderContactInfo(view, state)
                    }
                    else -> {
                        renderLogout(view, state)
                    }
                }
            }
        })
    }

    private fun renderProfileInfo(
        view: View,
        state: MemberContract.MyAccountViewState
    ) {
        ViewMyAccountSrbBinding.bind(view).apply {
            // The record list is rebuilt from the presenter on each bind. Each record's recordType
            // must be 0 or 1, because those are the only item types this section registered in
            // onCreateView.
            val list = presenter.generateProfileInfoData(state)
            itemMyAccountList.render(object : Architecture.CLMListView.Renderable {
                override val size: Int = list.size

                override fun getViewTypeForPos(position: Int): Int {
                    // The inner list's item type is taken straight from the record, so the order
                    // of records and their types both come from the presenter.
                    return list[position].recordType
                }

                override fun bindView(view: View, position: Int) {
                    val data = list[position]
                    when (getViewTypeForPos(position)) {
                        // Any record type without a branch here is left unbound and keeps whatever
                        // the inflated or recycled item view already showed.
                        0 -> {
                            ItemMyAccountValueSrbBinding.bind(view).apply {
                                itemMyAccountTitle.text = data.label
                                // A null or empty value falls back to labelAdd. For example, value
                                // "" shows labelAdd, while value "x" shows "x".
                                itemMyAccountValue.text =
                                    if (data.value.isNullOrEmpty()) data.labelAdd else data.value
                            }
                        }

                        1 -> {
                            ItemMyAccountButtonSrbBinding.bind(view).apply {
                                itemMyAccountButtonTitle.text = data.label
                            }
                        }
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    val data = list[position]
                    // Clicks send the record's details tag and its string tag, with null in the
                    // middle argument. The same call is repeated in every section.
                    presenter.actionClick(data.myAccountDetailsRecordTag, null, data.tag)
                }
            })
        }
    }

    private fun renderVirtualCard(
        view: View,
        state: MemberContract.MyAccountViewState
    ) {
        ViewMyAccountSrbBinding.bind(view).apply {
            // Loyalty-card records may only be value rows (0) or add rows (2), matching the types
            // registered for this section.
            val list = presenter.generateVirtualCardData(state)
            itemMyAccountList.render(object : Architecture.CLMListView.Renderable {
                override val size: Int = list.size

                override fun getViewTypeForPos(position: Int): Int {
                    return list[position].recordType
                }

                override fun bindView(view: View, position: Int) {
                    val data = list[position]
                    when (getViewTypeForPos(position)) {
                        0 -> {
                            ItemMyAccountValueSrbBinding.bind(view).apply {
                                itemMyAccountTitle.text = data.label
                                // Unlike the profile and contact sections, the value is shown as
                                // it is, with no labelAdd fallback.
                                itemMyAccountValue.text = data.value
                            }
                        }

                        2 -> {
                            ItemMyAccountAddSrbBinding.bind(view).apply {
                                itemMyAccountAddTitle.text = data.label
                            }
                        }
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    val data = list[position]
                    presenter.actionClick(data.myAccountDetailsRecordTag, null, data.tag)
                }
            })
        }
    }

    private fun renderSecurity(
        view: View,
        state: MemberContract.MyAccountViewState
    ) {
        ViewMyAccountSrbBinding.bind(view).apply {
            // Security records may only be button rows (1) or switch rows (3).
            val list = presenter.generateSecurityData(state)
            itemMyAccountList.render(object : Architecture.CLMListView.Renderable {
                override val size: Int = list.size

                override fun getViewTypeForPos(position: Int): Int {
                    return list[position].recordType
                }

                override fun bindView(view: View, position: Int) {
                    val data = list[position]
                    when (getViewTypeForPos(position)) {
                        1 -> {
                            ItemMyAccountButtonSrbBinding.bind(view).apply {
                                itemMyAccountButtonTitle.text = data.label
                            }
                        }
                        3 -> {
                            ItemMyAccountSwitchSrbBinding.bind(view).apply {
                                itemMyAccountSwitchTitle.text = data.label
                                // The old listener is cleared before isChecked is set. Otherwise,
                                // setting the state on a recycled switch would fire the listener
                                // left by an earlier bind and call biometricChecked even though
                                // the user did nothing.
                                itemMyAccountSwitch.setOnCheckedChangeListener(null)
                                // Checked only when value is "true", ignoring case. A null or any
                                // other value leaves the switch off.
                                itemMyAccountSwitch.isChecked = data.value.toBoolean()
                                // Only the switch tagged ACTION_BIOMETRIC_SWITCH gets a listener.
                                // Any other switch row changes state visually but reports nothing.
                                if(data.tag == "ACTION_BIOMETRIC_SWITCH") {
                                    itemMyAccountSwitch.setOnCheckedChangeListener { _, v ->
                                        presenter.biometricChecked(v)
                                    }
                                }
                            }
                        }
                    }
                }

                // A tap on a security row still goes to actionClick, apart from switch toggles,
                // which are handled by the listener above.
                override fun onItemClick(item: View, position: Int) {
                    val data = list[position]
                    presenter.actionClick(data.myAccountDetailsRecordTag, null, data.tag)
                }
            })
        }
    }

    private fun renderContactInfo(
        view: View,
        state: MemberContract.MyAccountViewState
    ) {
        ViewMyAccountSrbBinding.bind(view).apply {
            // Contact records can only use the value type (0), the single type registered for this
            // section.
            val list = presenter.generateContactData(state)
            itemMyAccountList.render(object : Architecture.CLMListView.Renderable {
                override val size: Int = list.size

                override fun getViewTypeForPos(position: Int): Int {
                    return list[position].recordType
                }

                override fun bindView(view: View, position: Int) {
                    val data = list[position]
                    when (getViewTypeForPos(position)) {
                        0 -> {
                            ItemMyAccountValueSrbBinding.bind(view).apply {
                                itemMyAccountTitle.text = data.label
                                // Same fallback as the profile section: a null or empty value is
                                // replaced by labelAdd.
                                itemMyAccountValue.text =
                                    if (data.value.isNullOrEmpty()) data.labelAdd else data.value
                            }
                        }
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    val data = list[position]
                    presenter.actionClick(data.myAccountDetailsRecordTag, null, data.tag)
                }
            })
        }
    }

    private fun renderLogout(
        view: View,
        state: MemberContract.MyAccountViewState
    ) {
        // The whole logout view acts as the button. Its click sends only the LOGOUT tag, with a
        // null second argument and no string tag.
        view.setOnDebouncedClickListener {
            presenter.actionClick(MyAccountDetailsRecordTag.LOGOUT, null)
        }
    }

    private fun renderToolbarTitle(state: MemberContract.MyAccountViewState) {
        // A missing customerDetails or name part becomes an empty string, so the format resource
        // always receives two arguments. For example, if customerDetails is null, both arguments
        // are "".
        binding.toolbar.setTitle(
            resources.getString(
                R.string.labels_cma_core_utils_format_name,
                state.customerDetails?.firstName ?: "",
                state.customerDetails?.lastName ?: ""
            )
        )
    }

    companion object {
        /**
         * Navigation point that identifies this screen by its layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_my_account_srb)
    }
}
