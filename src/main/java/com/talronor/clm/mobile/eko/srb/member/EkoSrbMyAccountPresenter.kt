/*
 * Presenter for a member account screen that turns a MyAccountViewState into rows for four
 * sections (profile, card, security, contact) and turns row taps into navigation, dialogs or view
 * model calls, logging an analytics click event for each tapped row handled by actionClick. Each
 * new state from the view model arrives through onViewStateChanged and goes straight to
 * view.render; the generate methods only build rows from the state they are given. The city flow
 * needs a set order: showCityDialog stores the dialog, findCities asks the view model for matches,
 * and the resulting CitiesResult is rendered into that stored dialog. Logout and city updates also
 * finish in handleSuccessEvent rather than at the call site.
 */
package com.talronor.clm.mobile.eko.srb.member

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog.CityDialogConfig
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog.CityDialogListener
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.member.EkoMemberContract.EkoMemberRoute
import com.talronor.clm.mobile.eko.member.EkoMemberContract.EkoMyAccountDetailsRecordData
import com.talronor.clm.mobile.eko.member.EkoMemberContract.EkoMyAccountViewModel
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel.SuccessBottomPanelConfig
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId.MyAccountScreen
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.context
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract.LogoutSuccessResult
import com.talronor.clm.mobileapp.member.MemberContract.MyAccountRoute
import com.talronor.clm.mobileapp.member.MemberContract.MyAccountViewModel
import com.talronor.clm.mobileapp.member.MemberContract.MyAccountViewState
import com.talronor.clm.mobileapp.member.MemberContract.SendAvatarSuccessResult
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.BIRTH_DATE
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.CHANGE_PASSWORD
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.CITY
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.DYNAMIC_ATTRIBUTE
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.EMAIL
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.FULL_NAME
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.GENDER
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.LOGOUT
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.MOBILE_PHONE_NUMBER
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.REQUEST_IDENTIFIER
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag.SALUTATION
import com.github.salomonbrys.kodein.instance

/**
 * The view model is handed to BasePresenter and later read back as viewModel; the city methods
 * require it to be an EkoMyAccountViewModel. Analytics defaults to an instance resolved from the
 * injector of the view's context.
 */
class EkoSrbMyAccountPresenter(val view: EkoMemberContract.EkoMyAccountView,
                               viewModel: MyAccountViewModel,
                               val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
                               val router: Architecture.Router,
                               val uiEventHandler: Architecture.UiEventHandler,
                               private val analytics: ClmAnalytics = injector(view.context).instance()) :
        BasePresenter<MyAccountViewState, MyAccountViewModel>(viewModel, uiEventHandler),
        EkoMemberContract.EkoMyAccountPresenter, CityDialogListener, CLMSpinnerDialog.OnCLMSpinnerDialogListener {

    /**
     * Resolved by the "profileDateFormatter" name tag; used only to format the birth date row.
     */
    private val dateFormatter = injector(view.context).instance<ClmDateFormatter>("profileDateFormatter")

    /**
     * Holds the most recently opened city dialog so that an asynchronous CitiesResult can be
     * rendered into it; null until the first city tap and replaced on every later tap.
     */
    private var citiesDialog: EkoCityDialog? = null

    /**
     * ON_START can fire several times for one presenter, so a show event is logged on every return
     * to the screen. The matching hide event is logged at every ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(MyAccountScreen::class.simpleName)
    }

    /**
     * Pairs with onStart so each show event logged there is followed by a hide event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(MyAccountScreen::class.simpleName)
    }

    override fun onViewStateChanged(state: MyAccountViewState) {
        view.render(state)
    }

    /**
     * Builds four type 0 rows in the order full name, city, birth date, gender. With null
     * customerDetails the name is formatted from two empty strings and the city value is null;
     * only birth date and gender get a placeholder.
     */
    override fun generateProfileInfoData(state: MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()
        list.add(EkoMyAccountDetailsRecordData(tag = FULL_NAME,
                title = view.context.getString(R.string.labels_my_account_full_name),
                value = view.context.getString(R.string.labels_cma_core_utils_format_name,
                        state.customerDetails?.firstName ?: "",
                        state.customerDetails?.lastName ?: ""),
                type = 0))

        list.add(EkoMyAccountDetailsRecordData(tag = CITY,
                title = view.context.getString(R.string.labels_my_account_city),
                value = state.customerDetails?.address?.city,
                type = 0))

        list.add(EkoMyAccountDetailsRecordData(tag = BIRTH_DATE,
                title = view.context.getString(R.string.labels_my_account_birthday),
                value = dateFormatter.parseAndFormatDate(state.customerDetails?.birthDate ?: ""),
                placeholder = view.context.getString(R.string.labels_my_account_birthday_add),
                type = 0))

        // The stored gender code is matched against genderList by code and the row shows that
        // entry's value; when no entry matches, the value is an empty string.
        val genderValue = state.genderList.find { it.code == state.customerDetails?.gender }?.value ?: ""
        list.add(EkoMyAccountDetailsRecordData(tag = GENDER,
                title = view.context.getString(R.string.labels_my_account_gender),
                value = genderValue,
                placeholder = view.context.getString(R.string.labels_my_account_gender_add),
                type = 0))
        return list
    }

    /**
     * Always returns exactly one REQUEST_IDENTIFIER row: a type 0 row showing the card number when
     * plasticCardNumber is non-empty, otherwise a type 2 row with the add title and no value. Both
     * carry no action string, so a tap reaches REQUEST_IDENTIFIER_ROUTE through actionClick.
     */
    override fun generateVirtualCardData(state: MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()
        if (!state.plasticCardNumber.isNullOrEmpty()) {
            list.add(EkoMyAccountDetailsRecordData(tag = REQUEST_IDENTIFIER,
                    title = view.context.getString(R.string.labels_my_account_plastic_card),
                    value = state.plasticCardNumber,
                    type = 0))
        } else {
            list.add(EkoMyAccountDetailsRecordData(tag = REQUEST_IDENTIFIER,
                    type = 2,
                    title = view.context.getString(R.string.labels_my_account_loyalty_card_add)))
        }
        return list
    }

    /**
     * The change password row (type 1) is always present; the type 3 biometric row is added only
     * when the device supports biometrics, with the permission carried as the string "true" or
     * "false". That row has an action string but no tag, and actionClick has no branch for
     * "ACTION_BIOMETRIC_SWITCH", so taps routed there do nothing.
     */
    override fun generateSecurityData(state: MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()
        list.add(EkoMyAccountDetailsRecordData(tag = CHANGE_PASSWORD,
                title = view.context.getString(R.string.labels_my_account_change_password),
                type = 1))
        if (state.isSupportBiometric) {
            list.add(EkoMyAccountDetailsRecordData(type = 3,
                    title = view.context.getString(R.string.labels_my_account_login_biometric),
                    value = state.biometricPermission.toString(),
                    action = "ACTION_BIOMETRIC_SWITCH"))
        }
        return list
    }

    /**
     * Email and mobile come from the customer's address; when details or address are null both
     * values are null and the rows carry placeholders instead.
     */
    override fun generateContactData(state: MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData> {
        val list = ArrayList<EkoMyAccountDetailsRecordData>()
        list.add(EkoMyAccountDetailsRecordData(tag = EMAIL,
                title = view.context.getString(R.string.labels_my_account_email),
                value = state.customerDetails?.address?.email,
                placeholder = view.context.getString(R.string.labels_my_account_email_add),
                type = 0))

        list.add(EkoMyAccountDetailsRecordData(tag = MOBILE_PHONE_NUMBER,
                title = view.context.getString(R.string.labels_my_account_phone_number),
                value = state.customerDetails?.address?.mobile,
                placeholder = view.context.getString(R.string.labels_my_account_phone_number_add),
                type = 0))
        return list
    }

    // Rows carrying an action string are handled by it; all others by their record tag.
    override fun actionClick(myAccountDetailsRecordTag: MyAccountDetailsRecordTag?, dynamicAttributeCode: String?, tag: String?) {
        // A non-empty action string takes precedence, so the record tag is ignored even if set.
        // Only "ACTION_MY_PREFERENCES" is handled; any other action string does nothing.
        if (!tag.isNullOrEmpty()) {
            when (tag) {
                "ACTION_MY_PREFERENCES" -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".myPreferences")
                    router.nextScreen(EkoMemberRoute.MyAccountToPreferencesMemberRoute)
                }
            }
        } else {
            // Each branch logs a click event named after the screen plus a per-row suffix before
            // acting; a null tag or an unlisted tag falls to the empty else.
            when (myAccountDetailsRecordTag) {
                CHANGE_PASSWORD -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".changePasswordButton")
                    onChangePasswordClicked()
                }
                BIRTH_DATE -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".birthDateButton")
                    router.nextScreen(MyAccountRoute.BIRTHDAY_ROUTE)
                }
                FULL_NAME -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".fullnameButton")
                    router.nextScreen(MyAccountRoute.FULLNAME_ROUTE)
                }
                SALUTATION -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".salutationButton")
                    router.nextScreen(MyAccountRoute.SALUTION_TYPE_ROUTE)
                }
                // Tapping logout only opens the confirmation panel; the actual logout waits for
                // confirmation.
                LOGOUT -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".logoutButton")
                    onLogout()
                }
                MOBILE_PHONE_NUMBER -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".mobilePhoneNumberButton")
                    router.nextScreen(MyAccountRoute.PHONE_NUMBER_ROUTE)
                }
                EMAIL -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".emailButton")
                    router.nextScreen(MyAccountRoute.CHANGE_EMAIL_ROUTE)
                }
                GENDER -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".genderButton")
                    router.nextScreen(MyAccountRoute.GENDER_ROUTE)
                }
                CITY -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".cityButton")
                    showCityDialog()
                }
                DYNAMIC_ATTRIBUTE -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".dynamicAttributeButton")
                    // The dynamic attribute code is used directly as the route, so it must name a
                    // route the router accepts.
                    router.nextScreen(dynamicAttributeCode)
                }
                REQUEST_IDENTIFIER -> {
                    analytics.logButtonClickEvent(MyAccountScreen::class.simpleName + ".requestIdentifierButton")
                    router.nextScreen(MyAccountRoute.REQUEST_IDENTIFIER_ROUTE)
                }
                else -> {}
            }
        }
    }

    override fun biometricChecked(checked: Boolean) {
        // Only forwards the switch state; whatever persists or re-renders it is left to the view
        // model.
        viewModel.setBiometric(checked)
    }

    override fun showErrorDialog(errorMessage: String) {
        viewModel.showErrorDialog(errorMessage)
    }

    override fun onChangePasswordClicked() {
        router.nextScreen(MyAccountRoute.CHANGE_PASSWORD_ROUTE)
    }

    /**
     * Confirming calls viewModel.logout(); navigation to LOGOUT_ROUTE happens later, when a
     * LogoutSuccessResult reaches handleSuccessEvent. Dismissing the panel triggers nothing here.
     */
    override fun onLogout() {
        navigator.showCLMDialog(
                dialog = EkoLogoutConfirmationBottomPanel.getInstance(object : EkoLogoutConfirmationBottomPanel.EkoLogoutConfirmationBottomPanelListener {
                    override fun logoutConfirmationClicked() {
                        viewModel.logout()
                    }
                }),
                tag = "EkoLogoutConfirmationBottomPanel")
    }

    private fun showCityDialog() {
        // A new dialog is created on every call, overwriting the previous reference; the presenter
        // itself is passed for both of the first two arguments since it implements the dialog's
        // listener interfaces.
        citiesDialog = EkoCityDialog.getInstance(this, this, CityDialogConfig(null))
        citiesDialog?.let { navigator.showCLMDialog(it, "citiesDialog", true) }
    }

    /**
     * The cast throws ClassCastException if the view model is not an EkoMyAccountViewModel;
     * matches come back as a CitiesResult in handleSuccessEvent rather than as a return value.
     */
    override fun findCities(firstLetters: String) {
       (viewModel as EkoMyAccountViewModel).getCities(firstLetters)

    }

    /**
     * Only the selected code is sent to the view model; the name and image are ignored. Success is
     * reported through UpdateCitySuccessResult.
     */
    override fun onItemSelected(selectedItemCode: String,
                                selectedItemName: String,
                                selectedItemImage: String?) {
        (viewModel as EkoMyAccountViewModel).updateCustomerCity(selectedItemCode)
    }

    /**
     * Shows a bottom panel with the given message; currently used only after a city update.
     */
    private fun showSuccessBottomPanel(successMessage:String) {
        navigator.showCLMDialog(
            dialog = EkoSuccessBottomPanel.getInstance(SuccessBottomPanelConfig(successMessage)),
            tag = "EkoSuccessBottomPanel")
    }

    /**
     * Dispatches on the result's type: an avatar upload refreshes the customer, logout navigates
     * away, a city list fills the open dialog, and a city update shows a success panel. Any other
     * result falls through to BasePresenter.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult is SendAvatarSuccessResult) {
            viewModel.updateCustomer(true)
        } else if (successResult is LogoutSuccessResult) {
            router.nextScreen(MyAccountRoute.LOGOUT_ROUTE)
        } else if (successResult is EkoEnrollContract.CitiesResult)
            // If no city dialog has been opened yet, citiesDialog is null and the list is dropped.
            citiesDialog?.renderList(successResult.cities)
        else if(successResult is EkoMemberContract.UpdateCitySuccessResult) {
            showSuccessBottomPanel(view.context.getString(R.string.labels_my_account_edit_city_success))
        }
        else
            super.handleSuccessEvent(successResult)
    }

}
