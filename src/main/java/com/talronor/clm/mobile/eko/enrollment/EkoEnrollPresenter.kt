/*
 * Drives a four-page enrollment flow: it builds the field descriptors for each page, answers
 * button and switch events from the screen, and passes the collected data to the view model. Pages
 * come from generateEnrollSteps as inflated layouts paired with EnrollRecordData lists, in display
 * order. The mobile number is checked when Next is pressed on page 0, and the move to page 2 waits
 * for an EnrollValidationSuccessResult. Next on page 1 records whether an address email was
 * entered, and the viber switch later reads that flag. View-model state changes arrive in
 * onViewStateChanged and one-off results in handleSuccessEvent; both drive dialogs, navigation and
 * the progress indicator.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.DictionaryDialog
import com.talronor.clm.mobile.eko.util.component.EkoProfilingDialog
import com.talronor.clm.mobile.eko.util.validators.EkoValidator
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.core.util.components.CLMValidator
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.LOGIN_ROUTE
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.ACCOUNT_DETAIL_NUMBER
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.ACCOUNT_DETAIL_TEXT
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.ACCOUNT_PASSWORD
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.BUTTON
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.DATA_PICKER
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.DIALOG_SPINNER
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.LABEL
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType.SWITCH
import com.talronor.clm.mobileapp.enrollment.presentation.EnrollResponseDialog
import com.github.salomonbrys.kodein.instance

open class EkoEnrollPresenter(
        val router: Architecture.Router,
        val view: EkoEnrollContract.EkoEnrollView,
        private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
        viewModel: EkoEnrollContract.EkoEnrollViewModel,
        uiEventHandler: Architecture.UiEventHandler,
        private val analytics: ClmAnalytics = injector(view.getContext()).instance()
) : BasePresenter<EkoEnrollContract.EkoEnrollViewState, EkoEnrollContract.EkoEnrollViewModel>(viewModel, uiEventHandler),
        EkoEnrollContract.EkoEnrollPresenter, CMSProfilingDialog.ProfilingDialogListener, EkoCityDialog.CityDialogListener {

        /**
         * Holds the open city dialog so that CitiesResult events can render search results into
         * it. It is replaced each time the city field is clicked and stays null until then.
         */
        var citiesDialog: EkoCityDialog? = null

        /**
         * Captured once at construction. The view must return a usable context at that point, and
         * it is used later for string lookups in dialogs.
         */
        val context: Context = view.getContext()

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
                // Logs the screen show event on each ON_START, so returning to the screen logs it
                // again.
                analytics.logScreenShowEvent(ClmAnalyticsItemId.EnrollmentScreen::class.simpleName)
        }

        /**
         * Marks the window secure so its content is kept out of screenshots and recents previews.
         * onDestroy clears the flag. The cast requires the view's context to be an Activity,
         * otherwise it throws ClassCastException.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
                (view.getContext() as Activity).window.setFlags(FLAG_SECURE, FLAG_SECURE)
        }

        override fun getData(): ArrayList<List<EnrollRecordData>>{
                return viewModel.getData()
        }

        override fun setData(data: ArrayList<List<EnrollRecordData>>){
                viewModel.setData(data)
        }

        /**
         * Always returns an empty list; no titles are provided from here.
         */
        override fun getTitleList() : ArrayList<String>{
                return arrayListOf()
        }

        override fun onNextClicked() {
                view.goToNextPage()
        }

        private fun goBackOnError(){
                view.goBackOnError()
        }

        /**
         * Retry action of the attribute-error dialog. It shows progress before asking the view
         * model to reload enrollment data, and the reload result comes back through
         * onViewStateChanged.
         */
        private fun onAttributeError(){
                view.renderProgress(true)
                viewModel.updateEnrollmentData()
        }


        /**
         * Builds the pages as layout-to-fields pairs. LinkedHashMap keeps insertion order, so page
         * 0 is step1, page 1 is step2, page 2 is step3 and page 3 is step4. state may be null, and
         * every state-derived value then falls back to a default.
         */
        override fun generateEnrollSteps(state: EkoEnrollContract.EkoEnrollViewState?): LinkedHashMap<View, List<EnrollRecordData>> {
                // The context is read here, before the local view below shadows the presenter's
                // view property. From that declaration on, view in this method means the freshly
                // inflated layout.
                val ctx = view.getContext()
                val enrollSteps : LinkedHashMap<View, List<EnrollRecordData>> = linkedMapOf()

                var view: View

                // Page 0 uses the phone pattern from state when present, otherwise
                // EkoValidator.ALL_REGEX. Only mobile is required, and onButtonClicked validates
                // its value on Next.
                val step1 = arrayListOf<EnrollRecordData>(
                        //Phone number

                        EnrollRecordData(id = "mobile", value = "",
                                hint = ctx.getString(R.string.labels_validation_phoneInvalid),
                                parent = "address", fieldType = ACCOUNT_DETAIL_TEXT,
                                required = true, regex = (state?.phonePattern?.toRegex()?: EkoValidator.ALL_REGEX)),

                        EnrollRecordData(id = "identifierNo",
                                fieldType = ACCOUNT_DETAIL_NUMBER,
                                required = false),
                        EnrollRecordData(id = EnrollContract.BUTTON_NEXT_ID,
                                fieldType = BUTTON,
                                enabled = true,
                                label = ctx.getString(R.string.labels_enroll_button_next)
                        )
                )

                // Inflated with a null parent, so the layout is detached until the screen places
                // it. Each page gets a new View instance, which keeps the map keys distinct.
                view = LayoutInflater.from(ctx).inflate(R.layout.enroll_step_1_eko, null)

                enrollSteps[view] = step1

                // Page 1 collects name, birth date, city and an optional email. The email carries
                // parent address, which onButtonClicked uses to tell it apart from the page-3
                // email switch with the same id.
                val step2 = arrayListOf<EnrollRecordData>(
                        //Name
                        EnrollRecordData(id = "firstName", value = "",
                                label = ctx.getString(R.string.labels_enroll_step2_name),
                                required = true,
                                fieldType = ACCOUNT_DETAIL_TEXT

                        ),
                        //Surname

                        EnrollRecordData(id = "lastName", value = "",
                                label = ctx.getString(R.string.labels_enroll_step2_surname),
                                required = true,
                                fieldType = ACCOUNT_DETAIL_TEXT

                        ),
                        EnrollRecordData(id = "birthDate",
                                fieldType = DATA_PICKER,
                                label = ctx.getString(R.string.labels_enroll_step2_birthdate),
                                required = true,
                                minAge = state?.minAge
                        ),
                        EnrollRecordData(id = "birthdate_information",
                                fieldType = LABEL,
                                required = false,
                                label = if (state?.minAge == null) ctx.getString(R.string.labels_enroll_step2_birthdate_info,"18") else ctx.getString(R.string.labels_enroll_step2_birthdate_info, state.minAge.toString())
                        ),
                        //city
                        EnrollRecordData(id = "city",
                                fieldType = DIALOG_SPINNER,
                                required = true,
                                parent = "address",
                                list = state?.titles as? List<Any>
                        ),
                        //Email

                        EnrollRecordData(id = "email",
                                fieldType = ACCOUNT_DETAIL_TEXT,
                                required = false,
                                hint = ctx.getString(R.string.labels_validation_emailInvalid),
                                parent = "address",
                                label = ctx.getString(R.string.labels_enroll_step3_email),
                                regex = (state?.emailPattern?.toRegex()?: CLMValidator.EMAIL_REGEX)
                        ),
                        EnrollRecordData(id = EnrollContract.BUTTON_NEXT_ID,
                                fieldType = BUTTON,
                                enabled = true,
                                label = ctx.getString(R.string.labels_enroll_button_next)
                        )
                )

                view = LayoutInflater.from(ctx).inflate(R.layout.enroll_step_2_eko, null)
                enrollSteps[view] = step2

                // Page 2 holds only the password. A null or empty policy list is passed as null,
                // so the field gets no policy list instead of an empty one.
                val step3 = arrayListOf<EnrollRecordData>(
                        EnrollRecordData(id = "password",
                                label = ctx.getString(R.string.labels_enroll_step3_password),
                                fieldType = ACCOUNT_PASSWORD,
                                required = true,
                                list = if (state?.passwordPolicyList.isNullOrEmpty()) {
                                        null
                                } else {
                                        state?.passwordPolicyList
                                }
                        ),
                        EnrollRecordData(id = EnrollContract.BUTTON_NEXT_ID,
                                fieldType = BUTTON,
                                label = ctx.getString(R.string.labels_enroll_button_next)
                        )
                )

                view = LayoutInflater.from(ctx).inflate(R.layout.enroll_step_3_eko, null)

                enrollSteps[view] = step3

                // Page 3 pairs the consent labels and switches with the enroll button, inflated
                // from the step-5 layout. The three permissions switches share parent permissions,
                // while termsAndConditions and the privacy-policy switch are required.
                val step4 = arrayListOf<EnrollRecordData>(

                        EnrollRecordData(id = "enroll_step5_eko_mi_title",
                                fieldType = LABEL,
                                required = false
                        ),
                        EnrollRecordData(id = "enroll_step5_eko_tc_title",
                                fieldType = LABEL,
                                required = false
                        ),
                        EnrollRecordData(id = "enroll_step5_eko_pp_title",
                                fieldType = LABEL,
                                required = false
                        ),
                        EnrollRecordData(id = "viber",
                                fieldType = SWITCH,
                                required = false,
                                parent = "permissions"),
                        EnrollRecordData(id = "email",
                                fieldType = SWITCH,
                                required = false,
                                parent = "permissions"),
                        EnrollRecordData(id = "sms",
                                fieldType = SWITCH,
                                required = false,
                                parent = "permissions"),
                        EnrollRecordData(id = "termsAndConditions",
                                fieldType = SWITCH,
                                required = true
                       ),
                        EnrollRecordData(id = "enroll_step5_eko_switch_pp",
                        fieldType = SWITCH,
                        required = true
                ),
                        EnrollRecordData(id = EnrollContract.BUTTON_ENROLL_ID,
                                fieldType = BUTTON,
                                label = ctx.getString(R.string.labels_enroll_button_enroll)
                        )
                )

                view = LayoutInflater.from(ctx).inflate(R.layout.enroll_step_5_eko, null)
                enrollSteps[view] = step4

                return enrollSteps
        }

        /**
         * Dispatches by element id. Next depends on the page index reported by the view. Other ids
         * open dialogs or the scanner, and unknown ids are ignored.
         */
        override fun onButtonClicked(id: String, enrollmentHelperList: List<EnrollRecordData>?) {
                if(id == EnrollContract.BUTTON_NEXT_ID) {
                        // Page 0 does not advance here. The number goes to the view model for
                        // validation, and the page changes only when handleSuccessEvent receives
                        // EnrollValidationSuccessResult. A missing mobile entry or null value
                        // skips validation.
                        if(view.getCurrentStep() == 0){
                                val number = enrollmentHelperList?.find { it.id == "mobile" }?.value
                                number?.let { viewModel.validateEnrollData(it, null, null) }
                        }
                        // Stores whether the address email is non-empty, for onSwitchChange to
                        // read later. If no such entry exists, the flag is left as it was, but the
                        // page still advances.
                        if (view.getCurrentStep() == 1) {
                                enrollmentHelperList?.find { it.id == "email" && it.parent == "address" }?.let {
                                        if (it.value?.isNotEmpty() == true) {
                                                viewModel.setEmail(true)
                                        } else {
                                                viewModel.setEmail(false)
                                        }
                                }
                                view.goToNextPage()
                        }
                } else if (id == "title") {
                        // The spinner view is both the target and the listener, so the selection
                        // is written straight into it. The choices come from titles in the current
                        // state, and the cast assumes viewModel.state is an EkoEnrollViewState.
                        val dialog = DictionaryDialog.getInstance(listener = view.getViewById(id) as CLMSpinnerView,
                                config = DictionaryDialog.DictionaryDialogConfig((viewModel.state as EkoEnrollContract.EkoEnrollViewState).titles,
                                        context.getString(R.string.labels_enroll_dialog_salutation),
                                        null))

                        navigator.showCLMDialog(dialog, "salutationDialog", true)
                } else if (id == "city") {
                        // The dialog reports back to this presenter through CityDialogListener, so
                        // findCities and CitiesResult complete the search loop.
                        citiesDialog = EkoCityDialog.getInstance(view.getViewById(id) as CLMSpinnerView, listener = this, config = EkoCityDialog.CityDialogConfig(null))
                        citiesDialog?.let {
                                navigator.showCLMDialog(it, "citiesDialog", true)
                        }
                } else if (id == "identifierNoDrawable") {
                        // Opens the scanner screen with the key string given here.
                        router.nextScreen(EKO_SCANNER_ROUTE("SMILE_CARD_KEY"))
                } else if (id == "enroll_step5_eko_tc_title") {
                        // The terms dialog is bound to the termsAndConditions switch, and its HTML
                        // is the second element of tcData, or an empty string if that is null.
                        val dialog = EkoProfilingDialog.newInstance(CMSProfilingDialog.TYPE_TAC,
                                view.getViewById("termsAndConditions") as CLMSwitch,
                                false,
                                title = context.getString(R.string.labels_dialog_terms_conditions),
                                htmlData = (viewModel.state as EkoEnrollContract.EkoEnrollViewState).tcData.second ?: "",
                                profilingClickListener = this,
                                buttonText = context.getString(R.string.labels_dialog_profilig_accept)
                        )

                        navigator.showCLMDialog(dialog, "tcD", true)

                } else if (id == "enroll_step5_eko_pp_title") {

                        // Same dialog type as the terms dialog, but titled for customer profiling,
                        // bound to the privacy-policy switch and filled from gdprData.
                        val dialog = EkoProfilingDialog.newInstance(CMSProfilingDialog.TYPE_TAC,
                                view.getViewById("enroll_step5_eko_switch_pp") as CLMSwitch,
                                false,
                                title = context.getString(R.string.labels_dialog_customer_profiling),
                                htmlData = (viewModel.state as EkoEnrollContract.EkoEnrollViewState).gdprData.second ?: "",
                                profilingClickListener = this,
                                buttonText = context.getString(R.string.labels_dialog_profilig_accept)
                                )

                        navigator.showCLMDialog(dialog, "ppD", true)
                }
        }

        /**
         * Only the viber switch has side effects. Its checked state is copied to the email and sms
         * switches, which are enabled and ticked together with it.
         */
        override fun onSwitchChange(id: String, checked: Boolean) {
                if (id == "viber") {
                        (view.getViewById("email") as CLMSwitch).isEnabled = checked
                        (view.getViewById("sms") as CLMSwitch).isEnabled = checked

                        (view.getViewById("email") as CLMSwitch).isChecked = checked
                        (view.getViewById("sms") as CLMSwitch).isChecked = checked

                        // Compared with false, so a null result leaves email following viber.
                        // Example: viber on with a blank email on page 1 gives sms enabled and
                        // ticked, while email stays disabled and unticked.
                        if (viewModel.emailIsSet() == false) {
                                (view.getViewById("email") as CLMSwitch).isEnabled = false
                                (view.getViewById("email") as CLMSwitch).isChecked = false
                        }
                }
        }



        /**
         * Field edits are not tracked here. Values are read from the lists passed to
         * onButtonClicked and enroll.
         */
        override fun onValueChanged(id: String, value: String) {
        }

        override fun onPreviousScreen() {
                router.previousScreen()
        }

        /**
         * Logs the done click, then builds the request from the page fields through
         * EkoEnrollmentData.make. The outcome returns as enrollCompleted or enrollError in
         * onViewStateChanged.
         */
        override fun enroll(enrollmentHelperList: List<EnrollRecordData>) {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.EnrollmentScreen::class.simpleName}.doneButton")
                val dataEdited = EkoEnrollmentData()
                dataEdited.make(enrollmentHelperList)

                viewModel.onEnroll(dataEdited)
        }

        /**
         * The base class handles the state first. Completion takes priority over every error flag
         * in the same state.
         */
        override fun onViewStateChanged(state: EkoEnrollContract.EkoEnrollViewState) {
                super.onViewStateChanged(state)
                when {
                        // Shows the success panel and moves to the login route in the same pass.
                        state.enrollCompleted -> {
                                showSuccessEnrollDialog()
                                router.nextScreen(LOGIN_ROUTE)
                        }
                        else -> {
                                state.run {
                                        // Pages are (re)built only when attributes have loaded and
                                        // enrollment has not started, so an enroll request in
                                        // progress does not reset the form.
                                        if (state.haveAttributes && !state.enrollStart) {
                                                view.setEnrollAttributes(state)
                                        }
                                        if (state.enrollError) {
                                                // The cast requires the view to be an
                                                // EkoEnrollScreen. With no pages in its adapter the
                                                // error is handled by building the pages; otherwise
                                                // an error dialog offers a way back.
                                                if ((view as EkoEnrollScreen).ekoAdapter.count == 0) {
                                                        view.setEnrollAttributes(state)
                                                } else {
                                                        navigator.showCLMDialog(EnrollResponseDialog.getInstance(
                                                                title = context.resources.getString(R.string.labels_cma_core_error_error),
                                                                message = state.errorMessage,
                                                                leftButtonAction = { goBackOnError() },
                                                                rightButtonAction = null
                                                        ))
                                                }
                                        }
                                        // The left action retries the attribute load. The right
                                        // action leaves the screen through a router resolved from
                                        // the injector, not through the router property.
                                        if (state.attributeError) {
                                                navigator.showCLMDialog(EnrollResponseDialog.getInstance(
                                                        title = context.resources.getString(R.string.labels_cma_core_error_error),
                                                        message = context.resources.getString(R.string.labels_enroll_error_dialog_attributes_body),
                                                        leftButtonAction = { onAttributeError() },
                                                        rightButtonAction = {
                                                                injector(context).instance<Architecture.Router>().previousScreen()
                                                        }
                                                ))
                                        }
                                }
                        }
                }
                // Runs for every state, including completion, so the progress indicator always
                // reflects the latest state.
                view.renderProgress(state.renderProgress)
        }

        override fun handleErrorEvent(errorResult: ErrorResult) {
                super.handleErrorEvent(errorResult)
        }

        /**
         * Cities go to the open city dialog, if any. A validation success moves from page 0 to
         * page 2, and all other results fall back to the base handling.
         */
        override fun handleSuccessEvent(successResult: SuccessResult) {
                when (successResult) {
                        is EkoEnrollContract.CitiesResult -> {
                                // If no city dialog has been opened, citiesDialog is null and the
                                // result is dropped.
                                citiesDialog?.renderList(successResult.cities)
                        }
                        is EkoEnrollContract.EnrollValidationSuccessResult -> {
                                view.goToSecondPageAfterValidation()
                        }
                        else -> {
                                super.handleSuccessEvent(successResult)
                        }
                }
        }

        override fun revertLocalLanguage() {
                view.revertLocalLanguage()
        }

        /**
         * Called by the city dialog as the user types. The matches come back as a CitiesResult in
         * handleSuccessEvent.
         */
        override fun findCities(firstLetters: String) {
               viewModel.getCities(firstLetters)
        }

        private fun showSuccessEnrollDialog() {
                navigator.showCLMDialog(EkoEnrollSuccessBottomPanel.instance)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
                // Logs the hide event and removes the secure flag set in onCreate. This needs the
                // same Activity context.
                analytics.logScreenHideEvent(ClmAnalyticsItemId.EnrollmentScreen::class.simpleName)
                (view.getContext() as Activity).window.clearFlags(FLAG_SECURE)
        }

        /**
         * The profiling dialogs pass this presenter as their listener, and their scroll-to-bottom
         * callback does nothing here.
         */
        override fun webViewScrolledDown(type: String?) {}
}
