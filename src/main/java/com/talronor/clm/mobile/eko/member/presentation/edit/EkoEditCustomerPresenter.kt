/*
 * Runs one customer edit screen whose kind is picked by the string route held in the view model,
 * and logs analytics under an id derived from that route. The send button and the start and stop
 * lifecycle events are logged under the id from getIdFromRoute, and sendPressed then hands the
 * edit to the view model. Each new view state passes through onViewStateChanged. A finished edit
 * opens a success bottom panel instead of rendering, and that panel's button calls back into
 * successBottomPanelButtonClicked, which steps back a screen and clears the finish flag. A
 * separate confirm dialog guards clearing the birthday.
 */
package com.talronor.clm.mobile.eko.member.presentation.edit

import android.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.context
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.instance

/**
 * The analytics default is resolved through the injector reached from the view's context while the
 * presenter is being constructed, so that context must already be reachable when the presenter is
 * built.
 */
class EkoEditCustomerPresenter(
    val view: EkoMemberContract.EkoEditCustomerView,
    viewModel: MemberContract.EditCustomerViewModel,
    val router: Architecture.Router,
    override val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().instance()
): BasePresenter<MemberContract.EditCustomerViewState, MemberContract.EditCustomerViewModel>(viewModel, uiEventHandler),
    EkoMemberContract.EkoEditCustomerPresenter,
    EkoSuccessBottomPanel.SuccessBottomPanelListener {

    override fun sendPressed() {
        // The event name is the screen id plus a suffix, so route "EMAIL" logs
        // "EditCustomerChangeEmailScreen.sendButton". The click is logged before the edit is
        // started.
        analytics.logButtonClickEvent(getIdFromRoute(viewModel.route) + ".sendButton")
        viewModel.onEditCustomer()
    }

    override fun previousScreen() {
        router.previousScreen()
    }

    /**
     * Logged on every start, so coming back to this screen logs it again, and the hide event
     * below on every stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(getIdFromRoute(viewModel.route))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(getIdFromRoute(viewModel.route))
    }

    /**
     * Navigation back happens first, and then the flag is reset on the very state object passed
     * in, so the same object no longer reads as finished if it reaches onViewStateChanged again.
     */
    fun finishAction(state: MemberContract.EditCustomerViewState) {
        router.previousScreen()
        state.isFinishEdit = false
    }

    /**
     * A finished state is never rendered; the success panel replaces rendering for that state.
     * Every other state goes straight to the view.
     */
    override fun onViewStateChanged(state: MemberContract.EditCustomerViewState) {
        if (state.isFinishEdit) {
            showSuccessBottomPanel()
        } else view.render(state)
    }


    private fun showSuccessBottomPanel() {
        // Only five routes get their own message. Any other route, for example "FIRST_NAME" or
        // "CITY", falls to the generic success text.
        val panelText = when (viewModel.route) {
            "SALUTATION" -> view.context.getString(R.string.labels_my_account_edit_salutation_success)
            "BIRTH_DATE" -> view.context.getString(R.string.labels_my_account_edit_birthday_success)
            "FULL_NAME" -> view.context.getString(R.string.labels_my_account_edit_fullname_success)
            "EMAIL" ->  view.context.getString(R.string.labels_my_account_edit_mail_success)
            "MOBILE_PHONE_NUMBER" ->  view.context.getString(R.string.labels_my_account_edit_mobile_success)
            else -> view.context.getString(R.string.labels_my_account_edit_success)
        }

        // Only the "EMAIL" route gets a title and the thumbs-up image. Every other route passes a
        // null title and the plain success icon.
        val title = if(viewModel.route == "EMAIL"){
            view.context.getString(R.string.labels_my_account_edit_mail_success_title)
        } else null

        val image = if(viewModel.route == "EMAIL"){
            R.drawable.ic_thumb_up
        } else  R.drawable.ic_success

        // Passing this presenter as the listener is what routes the panel's button back into
        // successBottomPanelButtonClicked. The string is the tag the dialog is shown under.
        navigator.showCLMDialog(
                EkoSuccessBottomPanel.getInstance(
                        EkoSuccessBottomPanel.SuccessBottomPanelConfig(panelText, title, image), this
                ),
                "EkoSuccessBottomPanel"
        )

    }

    /**
     * This reads the view model's current state at click time, not the state object that opened
     * the panel.
     */
    override fun successBottomPanelButtonClicked() {
        finishAction(viewModel.state)
    }

    /**
     * The dialog is built on the view's context. The negative button has no listener, so pressing
     * it only dismisses the dialog. On confirm, the caller's optional callback runs before the
     * view model clears the birthday.
     */
    override fun showClearBirthdayDialog(onSuccess: (() -> Unit)?) {
        AlertDialog.Builder(view.context)
                .setTitle(R.string.labels_my_account_clear_birthday_dialog_title)
                .setMessage(R.string.labels_my_account_clear_birthday_dialog_desc)
                .setNegativeButton(R.string.labels_my_account_clear_birthday_dialog_negative_label , null)
                .setPositiveButton(R.string.labels_my_account_clear_birthday_dialog_positive_label) { _, _ ->
                    onSuccess?.invoke()
                    viewModel.clearBirthday()
                }
                .show()
    }

    /**
     * Maps a route to the simple class name of the matching analytics item, so "CITY" yields
     * "EditCustomerCityScreen". Any route not listed, such as an editable dynamic attribute, falls
     * to EditCustomerDynamicAttributeScreen. This includes "DYNAMIC_ATTRIBUTE" variants other than
     * the non-editable one.
     */
    private fun getIdFromRoute(route: String) = when (route) {
        "FIRST_NAME" -> ClmAnalyticsItemId.EditCustomerFirstNameScreen::class.simpleName
        "FULL_NAME" -> ClmAnalyticsItemId.EditCustomerFullNameScreen::class.simpleName
        "EMAIL" -> ClmAnalyticsItemId.EditCustomerChangeEmailScreen::class.simpleName
        "MOBILE_PHONE_NUMBER" -> ClmAnalyticsItemId.EditCustomerPhoneNumberScreen::class.simpleName
        "BIRTH_DATE" -> ClmAnalyticsItemId.EditCustomerBirthdayScreen::class.simpleName
        "TIERS" -> ClmAnalyticsItemId.EditCustomerTiersScreen::class.simpleName
        "TERMS_BASE" -> ClmAnalyticsItemId.EditCustomerTermsBaseScreen::class.simpleName
        "LOYALTY" -> ClmAnalyticsItemId.EditCustomerLoyaltyScreen::class.simpleName
        "SALUTATION" -> ClmAnalyticsItemId.EditCustomerSalutationTypeScreen::class.simpleName
        "LOGOUT" -> ClmAnalyticsItemId.EditCustomerLogoutScreen::class.simpleName
        "LAST_NAME" -> ClmAnalyticsItemId.EditCustomerLastNameScreen::class.simpleName
        "USERNAME" -> ClmAnalyticsItemId.EditCustomerUsernameScreen::class.simpleName
        "STREET" -> ClmAnalyticsItemId.EditCustomerStreetScreen::class.simpleName
        "CHOOSE_PICTURE" -> ClmAnalyticsItemId.EditCustomerChoosePictureScreen::class.simpleName
        "CITY" -> ClmAnalyticsItemId.EditCustomerCityScreen::class.simpleName
        "COUNTRY" -> ClmAnalyticsItemId.EditCustomerCountryScreen::class.simpleName
        "HOUSE_NUMBER" -> ClmAnalyticsItemId.EditCustomerHouseNumberScreen::class.simpleName
        "APARTMENT_NUMBER" -> ClmAnalyticsItemId.EditCustomerApartmentNumberScreen::class.simpleName
        "POSTAL_CODE" -> ClmAnalyticsItemId.EditCustomerPostalCodeScreen::class.simpleName
        "REGION" -> ClmAnalyticsItemId.EditCustomerRegionScreen::class.simpleName
        "TERMS_UPDATE" -> ClmAnalyticsItemId.EditCustomerTermsUpdateScreen::class.simpleName
        "GENDER" -> ClmAnalyticsItemId.EditCustomerGenderScreen::class.simpleName
        "MOBILE_PHONE_NUMBER_WITH_PREFIX" -> ClmAnalyticsItemId.EditCustomerPrefixPhoneNumberScreen::class.simpleName
        "THIRD_PARTY" -> ClmAnalyticsItemId.EditCustomerThirdPartyScreen::class.simpleName
        "TERMS" -> ClmAnalyticsItemId.EditCustomerTermsScreen::class.simpleName
        "REQUEST_IDENTIFIER" -> ClmAnalyticsItemId.EditCustomerRequestIdentifierScreen::class.simpleName
        "CHANGE_PASSWORD" -> ClmAnalyticsItemId.EditCustomerChangePasswordScreen::class.simpleName
        "MARKETING" -> ClmAnalyticsItemId.EditCustomerMarketingScreen::class.simpleName
        "PREDEFINED" -> ClmAnalyticsItemId.EditCustomerPredefinedScreen::class.simpleName
        "ADD_ADDRESS" -> ClmAnalyticsItemId.EditCustomerAddressScreen::class.simpleName
        "LOGIN" -> ClmAnalyticsItemId.EditCustomerLoginScreen::class.simpleName
        "DYNAMIC_ATTRIBUTE_NONE_EDITABLE" -> ClmAnalyticsItemId.EditCustomerDynamicAttributeNonEditableScreen::class.simpleName

        else -> ClmAnalyticsItemId.EditCustomerDynamicAttributeScreen::class.simpleName
    }
}
