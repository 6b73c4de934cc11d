/*
 * Presents the member's account screen: it turns the view state into row lists for the profile,
 * card, security and contact sections, and turns row taps into analytics events and routes. State
 * changes reach the view through onViewStateChanged, and the view asks the generate methods for
 * rows. City editing is a loop: a CITY tap opens and stores a dialog, and the dialog's searches go
 * through findCities to the view model. The results come back as a CitiesResult into
 * handleSuccessEvent, which fills the stored dialog. A selection then goes to updateCustomerCity,
 * and its UpdateCitySuccessResult shows a success panel.
 */
package com.talronor.clm.mobile.eko.member.presentation.myaccount

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.member.EkoMemberContract.EkoMyAccountDetailsRecordData
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.context
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.*
import com.github.salomonbrys.kodein.instance

/**
 * The analytics default and dateFormatter are both resolved from the injector reached through
 * view.context while the object is being built, so the view must already have a usable context
 * when the presenter is created.
 */
open class EkoMyAccountPresenter(
        val view: EkoMemberContract.EkoMyAccountView,
        viewModel: MemberContract.MyAccountViewModel,
        val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
        val router: Architecture.Router,
        val uiEventHandler: Architecture.UiEventHandler,
        private val analytics: ClmAnalytics = view.context.injector().instance(),
):
    BasePresenter<MemberContract.MyAccountViewState, MemberContract.MyAccountViewModel>(viewModel, uiEventHandler),
    EkoMemberContract.EkoMyAccountPresenter,
    EkoCityDialog.CityDialogListener,
    CLMSpinnerDialog.OnCLMSpinnerDialogListener {

    /**
     * Holds the latest city dialog and is replaced on every CITY tap. It stays null until the
     * first tap, so a CitiesResult that arrives before then is dropped by the safe call in
     * handleSuccessEvent.
     */
    private var citiesDialog: EkoCityDialog? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // A screen-show event is logged on every start, and a hide event on every stop.
        analytics.logScreenShowEvent(ClmAnalyticsItemId.MyAccountScreen::class.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.MyAccountScreen::class.simpleName)
    }

    /**
     * The whole state is rendered on every change, so the view rebuilds its rows from the generate
     * methods each time.
     */
    override fun onViewStateChanged(state: MemberContract.MyAccountViewState) {
        view.render(state)
    }

    /**
     * Resolved once at construction with the "profileDateFormatter" tag, and used only for the
     * birth date row.
     */
    private val dateFormatter:ClmDateFormatter = view.context.injector().instance(tag = "profileDateFormatter")

    /**
     * Rows come out in a fixed order: salutation, full name, city, birth date, then an optional
     * preferences row. The type numbers are passed to the view unchanged.
     */
    override fun generateProfileInfoData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()

        list.add(
            EkoMyAccountDetailsRecordData(
                tag = MyAccountDetailsRecordTag.SALUTATION,
                label = view.context.getString(R.string.labels_my_account_salutation),
                hint = view.context.getString(R.string.labels_my_account_salutation_add),
                value = state.customerDetails?.title,
                type = 0
                )
        )

        // When customerDetails is null, both name parts become empty strings, so the format string
        // is still filled with two arguments.
        list.add(
            EkoMyAccountDetailsRecordData(
                tag = MyAccountDetailsRecordTag.FULL_NAME,
                label = view.context.getString(R.string.labels_my_account_full_name),
                value = view.context.getString(R.string.labels_cma_core_utils_format_name, state.customerDetails?.firstName ?: "", state.customerDetails?.lastName ?: ""),
                type = 0
            )
        )


        // A null birth date is turned into an empty string before parsing, so the formatter always
        // receives a non-null String.
        val birthDate = dateFormatter.parseAndFormatDate(state.customerDetails?.birthDate.orEmpty())

        list.add(
            EkoMyAccountDetailsRecordData(
                tag = MyAccountDetailsRecordTag.CITY,
                label = view.context.getString(R.string.labels_my_account_city),
                value = state.customerDetails?.address?.city,
                type = 0
            )
        )

        list.add(
                EkoMyAccountDetailsRecordData(
                        tag = MyAccountDetailsRecordTag.BIRTH_DATE,
                        label = view.context.getString(R.string.labels_my_account_birthday),
                        hint = view.context.getString(R.string.labels_my_account_birthday_add),
                        value = birthDate,
                        type = 0,
                )
        )



        // This reads viewModel.state, not the state parameter, and counts the attributes with
        // visible set. For example, three attributes with one visible gives 1, which adds the row,
        // while null attributes count as 0 and add nothing. The row carries an actionTag, so a tap
        // on it takes the string branch of actionClick.
        if ((viewModel.state.attributes?.filter { it.visible }?.size ?: 0) > 0) list.add(
            EkoMyAccountDetailsRecordData(
                actionTag = "ACTION_MY_PREFERENCES",
                label = view.context.getString(R.string.labels_my_account_my_preferences),
                type = 1
            )
        )

        return list
    }

    /**
     * Always returns exactly one row. A null or empty card number gives a REQUEST_IDENTIFIER row
     * that opens the request route, and any other value gives a row that shows the number with no
     * tag set here.
     */
    override fun generateVirtualCardData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()

        if (state.plasticCardNumber.isNullOrEmpty())
        list.add(EkoMyAccountDetailsRecordData(
                tag = MyAccountDetailsRecordTag.REQUEST_IDENTIFIER,
                label = view.context.getString(R.string.labels_my_account_loyalty_card_add),
                type = 2
        ))
        else
        list.add(EkoMyAccountDetailsRecordData(
            label = view.context.getString(R.string.labels_my_account_plastic_card),
            value = state.plasticCardNumber,
            type = 0
            )
        )
        return list
    }

    /**
     * The change password row is always present. The biometric row is added only when the device
     * supports it, and it carries biometricPermission as its string form through the template.
     */
    override fun generateSecurityData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()

        list.add(EkoMyAccountDetailsRecordData(
                tag = MyAccountDetailsRecordTag.CHANGE_PASSWORD,
                label = view.context.getString(R.string.labels_my_account_change_password),
                type = 1
            )
        )

        if (state.isSupportBiometric)
            list.add(EkoMyAccountDetailsRecordData(
                actionTag = "ACTION_BIOMETRIC_SWITCH",
                label = view.context.getString(R.string.labels_my_account_login_biometric),
                value = "${state.biometricPermission}",
                type = 3
            ))

        return list
    }

    /**
     * Email and mobile come from customerDetails.address, so a missing customer or address leaves
     * both values null while the hints are still supplied.
     */
    override fun generateContactData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()

        list.add(EkoMyAccountDetailsRecordData(
            tag = MyAccountDetailsRecordTag.EMAIL,
            label = view.context.getString(R.string.labels_my_account_email),
            hint = view.context.getString(R.string.labels_my_account_email_add),
            value = state.customerDetails?.address?.email,
            type = 0
        ))

        list.add(EkoMyAccountDetailsRecordData(
            tag = MyAccountDetailsRecordTag.MOBILE_PHONE_NUMBER,
            label = view.context.getString(R.string.labels_my_account_phone_number),
            hint = view.context.getString(R.string.labels_my_account_phone_number_add),
            value = state.customerDetails?.address?.mobile,
            type = 0
        ))

        return list
    }

    /**
     * A non-empty string tag takes precedence, and the record tag is then ignored. Each handled
     * case logs a button click named after the MyAccountScreen class plus a suffix before it acts.
     * A null record tag, or any value not listed, does nothing.
     */
    override fun actionClick(myAccountDetailsRecordTag: MyAccountDetailsRecordTag?, dynamicAttributeCode: String?, tag: String?) {
        if (tag.isNullOrEmpty()) {
            when (myAccountDetailsRecordTag) {
                 CITY -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.cityButton")
                    showCityDialog()
                }
                CHANGE_PASSWORD -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.changePasswordButton")
                    onChangePasswordClicked()
                }
                // Logout only asks the view model to log out. Navigation to the logout route
                // happens later, when a LogoutSuccessResult reaches handleSuccessEvent.
                LOGOUT -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.logoutButton")
                    onLogout()
                }
                SALUTATION -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.salutationButton")
                    router.nextScreen(MemberContract.MyAccountRoute.SALUTION_TYPE_ROUTE)
                }
                FULL_NAME -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.fullnameButton")
                    router.nextScreen(MemberContract.MyAccountRoute.FULLNAME_ROUTE)
                }
                BIRTH_DATE -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.birthDateButton")
                    router.nextScreen(MemberContract.MyAccountRoute.BIRTHDAY_ROUTE)
                }
                EMAIL -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.emailButton")
                    router.nextScreen(MemberContract.MyAccountRoute.CHANGE_EMAIL_ROUTE)
                }
                MOBILE_PHONE_NUMBER -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.mobilePhoneNumberButton")
                    router.nextScreen(MemberContract.MyAccountRoute.PHONE_NUMBER_ROUTE)
                }
                // dynamicAttributeCode is passed straight to the router as the route, without a
                // check for null.
                DYNAMIC_ATTRIBUTE -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.dynamicAttributeButton")
                    router.nextScreen(dynamicAttributeCode)
                }
                REQUEST_IDENTIFIER -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.requestIdentifierButton")
                    router.nextScreen(MemberContract.MyAccountRoute.REQUEST_IDENTIFIER_ROUTE)
                }
                else -> { }
            }
        } else {
            // Only the preferences action is routed here. Other action tags, including
            // "ACTION_BIOMETRIC_SWITCH" from generateSecurityData, fall into the empty branch.
            when (tag) {
                "ACTION_MY_PREFERENCES" -> {
                    analytics.logButtonClickEvent("${ClmAnalyticsItemId.MyAccountScreen::class.simpleName}.myPreferences")
                    router.nextScreen(EkoMemberContract.EkoMemberRoute.MyAccountToPreferencesMemberRoute)
                }
                else -> { }
            }
        }
    }

    /**
     * Forwards the switch state to the view model, which owns the biometric setting.
     */
    override fun biometricChecked(checked: Boolean) {
        viewModel.setBiometric(checked)
    }

    override fun showErrorDialog(errorMessage: String) {
        viewModel.showErrorDialog(errorMessage)
    }

    /**
     * The CHANGE_PASSWORD case in actionClick also reaches this route, by calling this method
     * after it logs its event.
     */
    override fun onChangePasswordClicked() {
        router.nextScreen(MemberContract.MyAccountRoute.CHANGE_PASSWORD_ROUTE)
    }

    override fun onLogout() {
        viewModel.logout()
    }

    /**
     * Builds a new dialog on every call, with the presenter passed as both spinner and listener,
     * and keeps it in citiesDialog so later city results can be rendered into it.
     */
    private fun showCityDialog() {
        citiesDialog = EkoCityDialog.getInstance(
            spinner = this,
            listener = this,
            config = EkoCityDialog.CityDialogConfig(null)
        )
        citiesDialog?.let {
            navigator.showCLMDialog(
                dialog = it,
                tag = "citiesDialog",
                cancelable = true
            )
        }
    }

    /**
     * Shown under the tag "EkoSuccessBottomPanel". Here it is used only after a successful city
     * update.
     */
    private fun showSuccessBottomPanel(message: String) {
        navigator.showCLMDialog(EkoSuccessBottomPanel.getInstance(EkoSuccessBottomPanel.SuccessBottomPanelConfig(message)), "EkoSuccessBottomPanel")
    }


    /**
     * An avatar upload refreshes the customer through updateCustomer(true). City search results go
     * to the dialog kept in citiesDialog, if there is one. Any result not matched here is passed
     * to the base presenter.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        when (successResult) {
            is MemberContract.SendAvatarSuccessResult -> viewModel.updateCustomer(true)
            is MemberContract.LogoutSuccessResult -> router.nextScreen(MemberContract.MyAccountRoute.LOGOUT_ROUTE)
            is EkoEnrollContract.CitiesResult -> {
                citiesDialog?.renderList(successResult.cities)
            }
            is EkoMemberContract.UpdateCitySuccessResult -> {
                showSuccessBottomPanel(view.context.getString(R.string.labels_my_account_edit_city_success))
            }
            else -> {
                super.handleSuccessEvent(successResult)
            }
        }
    }


    /**
     * The cast needs viewModel to also implement EkoMyAccountViewModel, or a ClassCastException is
     * thrown. The matching cities return asynchronously as a CitiesResult.
     */
    override fun findCities(firstLetters: String) {
        (viewModel as EkoMemberContract.EkoMyAccountViewModel).getCities(firstLetters)
    }

    /**
     * Only the selected code is sent to the view model. Success comes back as an
     * UpdateCitySuccessResult, which shows the success panel.
     */
    override fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?) {
        (viewModel as EkoMemberContract.EkoMyAccountViewModel).updateCustomerCity(selectedItemCode)
    }
}
