/*
 * Shows a member's account page as one vertical list of five sections: profile info, virtual card,
 * security, contact info and logout. The screen is a layout-backed view that binds itself after
 * inflation and gets its presenter through inject. Each call to render sets the toolbar name and
 * rebuilds the outer list. Each section's bind asks the presenter for that section's records and
 * renders them in a nested list. Taps, and the biometric switch, go back to the presenter as
 * actionClick or biometricChecked calls. The presenter must be injected before the first render,
 * because every section bind calls it.
 */
package com.talronor.clm.mobile.eko.member.presentation.myaccount

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemMyAccountAddEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemMyAccountButtonEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemMyAccountSwitchEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemMyAccountValueEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenMyAccountEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewMyAccountEkoBinding
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles
import com.talronor.clm.mobileapp.core.Architecture.CLMListView
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.toolbar.ToolbarContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.talronor.clm.mobileapp.member.MemberContract.MyAccountViewState
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

/**
 * View half of the member contract, built from XML through the JvmOverloads constructors; it holds
 * no data of its own beyond authLogin and re-reads everything from the state passed to render.
 */
class EkoMyAccountScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), EkoMemberContract.EkoMyAccountView {

    /**
     * Assigned in onFinishInflate; any use before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenMyAccountEkoBinding
    /**
     * Assigned in inject, not in the constructor, so render and the click handlers must not run
     * before inject.
     */
    override lateinit var presenter: EkoMemberContract.EkoMyAccountPresenter
    /**
     * Starts as true until the first render, then always holds the value parsed from the state.
     */
    var authLogin: Boolean = true

    /**
     * The binding and the outer view types are set up here, so they exist before any render
     * reaches the list.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenMyAccountEkoBinding.bind(this)
        initList()
    }

    /**
     * Kodein resolves the presenter with the view and the host fragment as its factory argument,
     * so each screen instance gets a presenter tied to that fragment.
     */
    override fun inject(fragment: BaseFragment) {
        presenter = context.injector()
            .with(Pair<EkoMemberContract.EkoMyAccountView, Fragment>(this, fragment))
            .instance()
    }

    // Section view types: 0 profile info, 1 virtual card, 2 security, 3 contact info, 4 logout
    private fun initList() {
        // Types 0 to 3 share the generic section layout and differ only in what onCreateView puts
        // into it; type 4 uses a layout of its own.
        binding.myAccountList.setViewTypes(
            listOf(
                CLMListView.ViewType(
                    0,
                    R.layout.view_my_account_eko
                ),
                CLMListView.ViewType(
                    1,
                    R.layout.view_my_account_eko
                ),
                CLMListView.ViewType(
                    2,
                    R.layout.view_my_account_eko
                ),
                CLMListView.ViewType(
                    3,
                    R.layout.view_my_account_eko
                ),
                CLMListView.ViewType(
                    4,
                    R.layout.view_my_account_logout_eko
                )
            )
        )
    }

    /**
     * The toolbar and list are rendered from this state before authLogin is updated, so nothing
     * drawn here sees the new authLogin value.
     */
    override fun render(state: MyAccountViewState) {
        renderToolbarTitle(state)
        renderMainList(state)
        // Kotlin's toBoolean is true only for "true" in any case, so "TRUE" gives true, "yes"
        // gives false, and a missing value gives false.
        authLogin = state.authLogin?.value?.toBoolean() ?: false
    }


    // Detail view types: 0 value, 1 button, 2 add button, 3 switch
    private fun renderMainList(state: MyAccountViewState) {
        // The outer list always has exactly five rows, and the row position decides the section;
        // the data for each section is fetched later in bindView.
        binding.myAccountList.render(object : CLMListView.Renderable {
            // Runs when a section view is created, not on every bind: it sets the section title,
            // adds the divider and registers the inner row types. The per-state content is filled
            // in by bindView.
            override fun onCreateView(view: View, viewType: Int) {
                when (viewType) {
                    0 -> {
                        ViewMyAccountEkoBinding.bind(view).apply {
                            itemMyAccountTitle.setText(context.getString(R.string.labels_my_account_profile_info_section))
                            // The decoration is added here, once per created view, with
                            // includeFirst = false and skipLastItems = 1; adding it in bindView
                            // instead would stack another decoration on each bind.
                            itemMyAccountList.addItemDecoration(
                                HorizontalDividerItemDecoration(
                                    itemMyAccountList.context,
                                    R.drawable.divider_horizontal_eko,
                                    includeFirst = false,
                                    skipLastItems = 1
                                )
                            )
                            itemMyAccountList.offNestedScrollingOnRecycler()
                            // The registered types must cover every recordType that
                            // generateProfileInfoData returns, because the inner getViewTypeForPos
                            // reads the type straight from the records.
                            itemMyAccountList.setViewTypes(
                                listOf(
                                    CLMListView.ViewType(
                                        0,
                                        R.layout.item_my_account_value_eko
                                    ),
                                    CLMListView.ViewType(
                                        1,
                                        R.layout.item_my_account_button_eko
                                    )
                                )
                            )

                        }
                    }

                    // The card section registers inner types 0 (value) and 2 (add), matching the
                    // cases handled in renderVirtualCard.
                    1 -> {
                        ViewMyAccountEkoBinding.bind(view).apply {
                            itemMyAccountTitle.setText(context.getString(R.string.labels_my_account_loyalty_card_section))
                            itemMyAccountList.addItemDecoration(
                                HorizontalDividerItemDecoration(
                                    itemMyAccountList.context,
                                    R.drawable.divider_horizontal_eko,
                                    includeFirst = false,
                                    skipLastItems = 1
                                )
                            )
                            itemMyAccountList.offNestedScrollingOnRecycler()
                            itemMyAccountList.setViewTypes(
                                listOf(
                                    CLMListView.ViewType(
                                        0,
                                        R.layout.item_my_account_value_eko
                                    ),
                                    CLMListView.ViewType(
                                        2,
                                        R.layout.item_my_account_add_eko
                                    )
                                )
                            )
                        }
                    }

                    // The security section registers inner types 1 (button) and 3 (switch),
                    // matching the cases handled in renderSecurity.
                    2 -> {
                        ViewMyAccountEkoBinding.bind(view).apply {
                            itemMyAccountTitle.setText(context.getString(R.string.labels_my_account_security_section))
                            itemMyAccountList.addItemDecoration(
                                HorizontalDividerItemDecoration(
                                    itemMyAccountList.context,
                                    R.drawable.divider_horizontal_eko,
                                    includeFirst = false,
                                    skipLastItems = 1
                                )
                            )
                            itemMyAccountList.offNestedScrollingOnRecycler()
                            itemMyAccountList.setViewTypes(
                                listOf(
                                    CLMListView.ViewType(
                                        1,
                                        R.layout.item_my_account_button_eko
                                    ),
                                    CLMListView.ViewType(
                                        3,
                                        R.layout.item_my_account_switch_eko
                                    )
                                )
                            )
                        }
                    }

                    // The contact section registers only inner type 0, so every contact record
                    // needs recordType 0.
                    3 -> {
                        ViewMyAccountEkoBinding.bind(view).apply {
                            itemMyAccountTitle.setText(context.getString(R.string.labels_my_account_contact_section))
                            itemMyAccountList.addItemDecoration(
                                HorizontalDividerItemDecoration(
                                    itemMyAccountList.context,
                                    R.drawable.divider_horizontal_eko,
                                    includeFirst = false,
                                    skipLastItems = 1
                                )
                            )
                            itemMyAccountList.offNestedScrollingOnRecycler()
                            itemMyAccountList.setViewTypes(
                                listOf(
                                    CLMListView.ViewType(
                                        0,
                                        R.layout.item_my_account_value_eko
                                    ),
                                )
                            )
                        }
                    }
                }
            }

            // Dispatches on the same mapping as getViewTypeForPos, so a section is always bound by
            // the renderer that matches the layout created for it.
            override fun bindView(view: View, position: Int) {
                when (getViewTypeForPos(position)) {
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
                        // Reached for type 4, which getViewTypeForPos returns for position 4 and
                        // for any position above 3.
                        renderLogout(view, state)
                    }
                }
            }

            override val size: Int
                get() = 5

            // Positions 0 to 3 map to the same type number; every other position maps to 4, the
            // logout layout.
            override fun getViewTypeForPos(position: Int): Int {
                return when (position) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> 4
                }
            }
        })
    }

    /**
     * Calls the presenter again on every bind of this section, so the rows always match the state
     * passed to the current render.
     */
    private fun renderProfileInfo(
        view: View,
        state: MyAccountViewState,
    ) {
        ViewMyAccountEkoBinding.bind(view).apply {
            // size, getViewTypeForPos, bindView and onItemClick all read this one captured list,
            // so positions stay in step as long as the presenter returns a fresh list per call.
            val profileInfoData = presenter.generateProfileInfoData(state)

            itemMyAccountList.render(object : CLMListView.Renderable {
                override fun bindView(detailView: View, position: Int) {
                    val recordData = profileInfoData[position]
                    when (getViewTypeForPos(position)) {
                        0 -> {
                            ItemMyAccountValueEkoBinding.bind(detailView).apply {
                                itemMyAccountTitle.setText(recordData.label)
                                // An empty or null value shows the add label instead. For example,
                                // value "" with a labelAdd gives the add text, while a value of
                                // "x" shows "x".
                                itemMyAccountValue.setText(
                                    if (recordData.value.isNullOrEmpty()) {
                                        recordData.labelAdd
                                    } else {
                                        recordData.value
                                    }
                                )
                            }
                        }

                        // Button rows show only the label; their action goes through onItemClick.
                        1 -> {
                            ItemMyAccountButtonEkoBinding.bind(detailView).apply {
                                itemMyAccountButtonTitle.setText(recordData.label)
                            }
                        }
                    }
                }

                // The first argument, null, and the record's own tag are passed to the presenter,
                // which decides what the tap does.
                override fun onItemClick(item: View, position: Int) {
                    val recordData = profileInfoData[position]
                    presenter.actionClick(recordData.myAccountDetailsRecordTag, null, recordData.tag)
                }

                override val size: Int
                    get() = profileInfoData.size

                override fun getViewTypeForPos(position: Int): Int {
                    // The record's recordType selects the inner layout; it must be 0 or 1 here to
                    // match the types registered for section 0.
                    return profileInfoData[position].recordType
                }
            })
        }
    }

    /**
     * Same pattern as renderProfileInfo, but over the virtual card records, with value and add
     * rows.
     */
    private fun renderVirtualCard(view: View, state: MyAccountViewState) {
        ViewMyAccountEkoBinding.bind(view).apply {
            val virtualCardData = presenter.generateVirtualCardData(state)

            itemMyAccountList.render(object : CLMListView.Renderable {
                override fun bindView(detailView: View, position: Int) {
                    val recordData = virtualCardData[position]
                    when (getViewTypeForPos(position)) {
                        0 -> {
                            ItemMyAccountValueEkoBinding.bind(detailView).apply {
                                // Only this section styles its value text, on every bind; value
                                // rows here have no labelAdd fallback, so a null value is set as
                                // is.
                                itemMyAccountValue.setStyle(EkoLabelStyles.BODY_MEDIUM_PRIMARY_TEXT_STYLE)
                                itemMyAccountTitle.setText(recordData.label)
                                itemMyAccountValue.setText(recordData.value)
                            }
                        }

                        // Add rows show only the label; a tap still reaches the presenter through
                        // onItemClick.
                        2 -> {
                            ItemMyAccountAddEkoBinding.bind(detailView).apply {
                                itemMyAccountAddTitle.setText(recordData.label)
                            }
                        }
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    val recordData = virtualCardData[position]
                    presenter.actionClick(recordData.myAccountDetailsRecordTag, null, recordData.tag)
                }

                override val size: Int
                    get() = virtualCardData.size

                override fun getViewTypeForPos(position: Int): Int {
                    return virtualCardData[position].recordType
                }
            })
        }
    }

    /**
     * Same pattern as the other sections, over the security records, with switch and button rows.
     */
    private fun renderSecurity(view: View, state: MyAccountViewState) {
        ViewMyAccountEkoBinding.bind(view).apply {
            val securityData = presenter.generateSecurityData(state)

            itemMyAccountList.render(object : CLMListView.Renderable {
                override fun bindView(detailView: View, position: Int) {
                    val recordData = securityData[position]
                    when (getViewTypeForPos(position)) {
                        3 -> {
                            ItemMyAccountSwitchEkoBinding.bind(detailView).apply {
                                itemMyAccountSwitchTitle.setText(recordData.label)
                                // The old listener is cleared before isChecked is set; otherwise
                                // setting the state while binding would fire a listener left over
                                // from an earlier bind and report a change the user never made.
                                itemMyAccountSwitch.setOnCheckedChangeListener(null)
                                // The checked state comes from the record's value: "true" in any
                                // case checks the switch, and null or any other text leaves it
                                // unchecked.
                                itemMyAccountSwitch.isChecked =
                                    recordData.value.toBoolean()

                                // Only the record tagged "ACTION_BIOMETRIC_SWITCH" reports
                                // toggles, through biometricChecked; any other switch row only
                                // shows its state.
                                if (recordData.tag == "ACTION_BIOMETRIC_SWITCH") {
                                    itemMyAccountSwitch.setOnCheckedChangeListener { _, value ->
                                        presenter.biometricChecked(value)
                                    }
                                }
                            }
                        }

                        // Button rows in security show only the label; tapping them goes through
                        // onItemClick.
                        1 -> {
                            ItemMyAccountButtonEkoBinding.bind(detailView).apply {
                                itemMyAccountButtonTitle.setText(recordData.label)
                            }
                        }
                    }
                }

                // Every security row, switch rows included, also sends actionClick when its item
                // is tapped.
                override fun onItemClick(item: View, position: Int) {
                    val recordData = securityData[position]
                    presenter.actionClick(recordData.myAccountDetailsRecordTag, null, recordData.tag)
                }

                override val size: Int
                    get() = securityData.size

                override fun getViewTypeForPos(position: Int): Int {
                    return securityData[position].recordType
                }
            })
        }
    }

    /**
     * Contact rows use the same value-or-add-label rule as the profile section, and every row is a
     * value row.
     */
    private fun renderContactInfo(view: View, state: MyAccountViewState) {
        ViewMyAccountEkoBinding.bind(view).apply {
            val contactInfoData = presenter.generateContactData(state)

            itemMyAccountList.render(object : CLMListView.Renderable {
                override fun bindView(detailView: View, position: Int) {
                    val recordData = contactInfoData[position]
                    when (getViewTypeForPos(position)) {
                        0 -> {
                            ItemMyAccountValueEkoBinding.bind(detailView).apply {
                                itemMyAccountTitle.setText(recordData.label)
                                itemMyAccountValue.setText(
                                    if (recordData.value.isNullOrEmpty()) {
                                        recordData.labelAdd
                                    } else {
                                        recordData.value
                                    }
                                )
                            }
                        }
                    }
                }

                override fun onItemClick(item: View, position: Int) {
                    val recordData = contactInfoData[position]
                    presenter.actionClick(recordData.myAccountDetailsRecordTag, null, recordData.tag)
                }

                override val size: Int
                    get() = contactInfoData.size

                override fun getViewTypeForPos(position: Int): Int {
                    return contactInfoData[position].recordType
                }
            })
        }
    }

    /**
     * The whole logout section view is the click target, and a new debounced listener is set on
     * each bind; the state parameter is not read.
     */
    private fun renderLogout(view: View, state: MyAccountViewState) {
        view.setOnDebouncedClickListener {
            // Unlike the record rows, this passes only the LOGOUT tag and null, with no record
            // tag.
            presenter.actionClick(MyAccountDetailsRecordTag.LOGOUT, null)
        }
    }

    /**
     * The toolbar is cast to ToolbarContract.View; if the bound view does not implement it, the
     * cast throws ClassCastException.
     */
    private fun renderToolbarTitle(state: MyAccountViewState) {
        (binding.toolbar as ToolbarContract.View).apply {
            // Missing names become empty strings through orEmpty, so a customer with only a first
            // name still gets a title, with an empty string as the last-name format argument.
            setTitle(resources.getString(
                R.string.labels_cma_core_utils_format_name,
                state.customerDetails?.firstName.orEmpty(),
                state.customerDetails?.lastName.orEmpty()
            ))
        }
    }

    companion object {

        /**
         * Navigation entry point that names this screen's layout, so navigating to ENTRY inflates
         * the layout whose root is this view.
         */
        val ENTRY = NavigationPoint(R.layout.screen_my_account_eko)
    }
}
