/*
 * Builds the five pages of the enrollment form for this flavor and reacts to the form's events, on
 * top of EkoEnrollPresenter. generateEnrollSteps picks one of two builders by the view model's
 * register type. Each builder inflates one layout per page and pairs it with an ordered list of
 * EnrollRecordData describing that page's fields, filled from the view state with fallbacks when
 * values are null. At runtime, onButtonClicked routes clicked ids to validation, scanner routes or
 * dialogs, and onValueChanged and onSwitchChange update checkboxes. enroll turns the filled
 * records into EkoSrbEnrollmentData and hands it to the view model.
 */
package com.talronor.clm.mobile.eko.srb.enrollment

import android.view.LayoutInflater
import android.view.View
import com.talronor.clm.mobile.eko.enrollment.EKO_SCANNER_ROUTE
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollPresenter
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollReference
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.DictionaryDialog
import com.talronor.clm.mobile.eko.util.EkoProfilingDialog
import com.talronor.clm.mobile.eko.util.validators.EkoValidator
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.CLMValidator
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordType
import com.github.salomonbrys.kodein.instance
import java.io.Serializable
import java.util.Calendar

/**
 * The analytics default is resolved through the injector from view.getContext() while the
 * constructor runs, so the view must already supply a context when this presenter is created. The
 * navigator is kept as a private field because every dialog in onButtonClicked is shown through
 * it.
 */
class EkoSrbEnrollPresenter(
                            router: Architecture.Router,
                            view: EkoEnrollContract.EkoEnrollView,
                            private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
                            viewModel: EkoEnrollContract.EkoEnrollViewModel,
                            uiEventHandler: Architecture.UiEventHandler,
                            private val analytics: ClmAnalytics = injector(view.getContext()).instance()
) : EkoEnrollPresenter(router, view, navigator, viewModel, uiEventHandler) {

    /**
     * Builds the standard flow. Each page is stored as the inflated layout mapped to its record
     * list, and LinkedHashMap keeps insertion order, so the order of the put calls below is the
     * order of the pages. A null state still yields all five pages, with fallbacks in place of the
     * state's values.
     */
    private fun generateStandardEnrollSteps(state: EkoEnrollContract.EkoEnrollViewState?): LinkedHashMap<View, List<EnrollRecordData>> {
        val context = view.getContext()
        val references = mutableListOf<EkoEnrollReference>()
        val steps = LinkedHashMap<View, List<EnrollRecordData>>()

        /**
         * STEP 1
         */
        val enrollRecordData1stStep = ArrayList<EnrollRecordData>().apply {
            // The regex comes from the state's phonePattern when one is present and otherwise
            // falls back to EkoValidator.ALL_REGEX. The placeholder carries the invalid-phone
            // message rather than a hint.
            this.add(EnrollRecordData(
                    id = "mobile",
                    text = "",
                    placeholder = context.getString(R.string.labels_validation_phoneInvalid),
                    regex = state?.phonePattern?.toRegex() ?: EkoValidator.ALL_REGEX,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT,
                    isMandatory = true,
                    helperText = "address")
            )

            // Every page ends with a button. This one, like the other next buttons, uses
            // BUTTON_NEXT_ID, which onButtonClicked answers by reading the mobile and identifierNo
            // values.
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON,
                    editable = true))
        }

        // The layout is inflated with a null parent, so it is not attached to any container here.
        // Placing it on screen is left to whoever consumes the returned map.
        var stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_1_srb, null)
        // Each key is a freshly inflated view, so no put replaces an earlier page even when two
        // pages use the same layout.
        steps.put(stepContainer, enrollRecordData1stStep)

        /**
         * STEP 2
         */
        val enrollRecordData2ndStep = ArrayList<EnrollRecordData>().apply {
            this.add(EnrollRecordData(
                    id = "firstName",
                    hint = context.getString(R.string.labels_enroll_step2_name),
                    text = "",
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )
            this.add(EnrollRecordData(
                    id = "lastName",
                    hint = context.getString(R.string.labels_enroll_step2_surname),
                    text = "",
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )
            // The gender choices come from state.genders and are null when the state is null. A
            // click on this id opens a DictionaryDialog over the same list in onButtonClicked.
            this.add(EnrollRecordData(
                    id = "gender",
                    isMandatory = false,
                    dictionaries = state?.genders,
                    type = EnrollRecordType.DIALOG_SPINNER)
            )

            // minAge is handed to the date picker record as is, so it stays null when the state
            // has none.
            this.add(EnrollRecordData(
                    id = "birthDate",
                    hint = context.getString(R.string.labels_enroll_step2_birthdate),
                    isMandatory = false,
                    type = EnrollRecordType.DATA_PICKER,
                    minAge = state?.minAge)
            )

            // The smart cast on state.minAge holds because a non-null state?.minAge implies a
            // non-null state. For example, minAge 21 formats the label with "21", while a null
            // state or null minAge formats it with "18".
            val text = if (state?.minAge != null) {
                context.getString(R.string.labels_enroll_step2_birthdate_info, state.minAge.toString())
            } else {
                context.getString(R.string.labels_enroll_step2_birthdate_info, "18")
            }
            // This label record only shows text. Being non-mandatory, it does not block the page.
            this.add(EnrollRecordData(
                    id = "birthdate_information",
                    hint = text,
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            // This mandatory checkbox is also ticked or cleared automatically by onValueChanged
            // whenever birthDate changes.
            this.add(EnrollRecordData(
                    id = "adult",
                    type = EnrollRecordType.CHECK,
                    isMandatory = true)
            )

            // This uses the same minAge-or-"18" choice as the birthdate label above, but formats
            // the text beside the adult checkbox.
            val informationText = if (state?.minAge != null) {
                context.getString(R.string.labels_enroll_step2_adult, state.minAge.toString())
            } else {
                context.getString(R.string.labels_enroll_step2_adult, "18")
            }
            this.add(EnrollRecordData(
                    id = "adult_information",
                    hint = informationText,
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )
            // The record carries state.titles as its dictionary. A click on "city" in
            // onButtonClicked opens an EkoCityDialog bound to the spinner, not a DictionaryDialog.
            this.add(EnrollRecordData(
                    id = "city",
                    isMandatory = false,
                    dictionaries = state?.titles,
                    type = EnrollRecordType.DIALOG_SPINNER,
                    helperText = "address")
            )

            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON)
            )
        }

        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_2_srb, null)
        steps.put(stepContainer, enrollRecordData2ndStep)

        /**
         * STEP 3
         */
        val enrollRecordData3rdStep = ArrayList<EnrollRecordData>().apply {
            // Email uses the state's emailPattern when present and otherwise
            // CLMValidator.EMAIL_REGEX. The placeholder holds the invalid-email message.
            this.add(EnrollRecordData(
                    id = "email",
                    hint = context.getString(R.string.labels_enroll_step3_email),
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT,

                    regex = state?.emailPattern?.toRegex() ?: CLMValidator.EMAIL_REGEX,
                    placeholder = context.getString(R.string.labels_validation_emailInvalid),
                    helperText = "address")
            )
            // takeIf turns an empty policy list into null. For example, an empty list reaches the
            // record as null, the same as a missing state.
            this.add(EnrollRecordData(
                    id = "password",
                    dictionaries = state?.passwordPolicyList?.takeIf { it.isNotEmpty() },
                    hint = context.getString(R.string.labels_enroll_step3_password),
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_PASSWORD
            ))
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON)
            )
        }

        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_3_srb, null)
        steps.put(stepContainer, enrollRecordData3rdStep)

        /**
         * STEP 4
         */

        val enrollRecordData4thStep = ArrayList<EnrollRecordData>().apply {
            // In the standard flow the identifier is optional and sits on page four. The re-enroll
            // flow instead makes it mandatory on page one.
            this.add(EnrollRecordData(
                    id = "identifierNo",
                    isMandatory = false,
                    type = EnrollRecordType.ACCOUNT_DETAIL_NUMBER)
            )

            this.add(EnrollRecordData(
                    id = "promoterIdentifierNo",
                    hint = context.getString(R.string.labels_enroll_step4_invitation),
                    isMandatory = false,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )

            // The promotion code is prefilled from state.defaultPromoCode and is an empty string
            // when the state or the code is null.
            this.add(EnrollRecordData(
                    id = "promotionCode",
                    hint = context.getString(R.string.labels_enroll_step4_promo_code),
                    text = state?.defaultPromoCode ?: "",
                    isMandatory = false,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON)
            )
        }
        // Page four uses the enroll_step_4_eko layout, while the other pages of this flow use
        // layouts with the srb suffix.
        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_4_eko, null)
        steps.put(stepContainer, enrollRecordData4thStep)

        /**
         * STEP 5
         */
        val enrollRecordData5thStep = ArrayList<EnrollRecordData>().apply {
            // Each of the three label ids on this page matches a branch in onButtonClicked. That
            // branch opens a consent dialog bound to the checkbox that follows the label.
            this.add(EnrollRecordData(
                    id = "enroll_step5_eko_tc_title",
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            // Accepting terms is the only mandatory checkbox on this page. onSwitchChange sets its
            // checkbox's enabled state from the switch value.
            this.add(EnrollRecordData(
                    id = "termsAndConditions",
                    type = EnrollRecordType.CHECK,
                    isMandatory = true)
            )

            this.add(EnrollRecordData(
                    id = "enroll_step5_eko_mi_title",
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            // The two optional consent checkboxes share the "permissions" helper text, just as
            // mobile, city and email share "address".
            this.add(EnrollRecordData(
                    id = "viber",
                    type = EnrollRecordType.CHECK,
                    isMandatory = false,
                    helperText = "permissions")
            )

            this.add(EnrollRecordData(
                    id = "enroll_step5_eko_ad_title",
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            this.add(EnrollRecordData(
                    id = "segmentation",
                    type = EnrollRecordType.CHECK,
                    isMandatory = false,
                    helperText = "permissions")
            )

            // The last page is the only one whose button uses BUTTON_ENROLL_ID instead of
            // BUTTON_NEXT_ID.
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_ENROLL_ID,
                    hint = context.getString(R.string.labels_enroll_button_enroll),
                    type = EnrollRecordType.BUTTON)
            )
        }

        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_5_srb, null)
        steps.put(stepContainer, enrollRecordData5thStep)

        return steps;
    }


    /**
     * QUICK_ENROLL selects the re-enroll pages, and any other register type falls through to the
     * standard pages. Either way the result is a five-page ordered map.
     */
    override fun generateEnrollSteps(state: EkoEnrollContract.EkoEnrollViewState?): LinkedHashMap<View, List<EnrollRecordData>> {
        val steps = when (viewModel.registerType) {
            CoreContract.REGISTER_TYPE.QUICK_ENROLL -> generateReEnrollSteps(state)
            else -> generateStandardEnrollSteps(state)
        }

        return steps
    }

    /**
     * This matches the standard flow on pages two, three and five, with the same records and
     * layouts. Page one uses the reenroll layout and adds a mandatory identifierNo. Page four
     * holds only the promotion code and uses its own reenroll layout.
     */
    private fun generateReEnrollSteps(state: EkoEnrollContract.EkoEnrollViewState?): LinkedHashMap<View, List<EnrollRecordData>> {
        val context = view.getContext()
        val references = mutableListOf<EkoEnrollReference>()
        val steps = LinkedHashMap<View, List<EnrollRecordData>>()

        /**
         * STEP 1
         */
        val enrollRecordData1stStep = ArrayList<EnrollRecordData>().apply {
            this.add(EnrollRecordData(
                    id = "mobile",
                    text = "",
                    placeholder = context.getString(R.string.labels_validation_phoneInvalid),
                    regex = state?.phonePattern?.toRegex() ?: EkoValidator.ALL_REGEX,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT,
                    isMandatory = true,
                    helperText = "address")
            )

            // the same record instance is added twice
            val identifierNoData = EnrollRecordData(
                    id = "identifierNo",
                    type = EnrollRecordType.ACCOUNT_DETAIL_NUMBER,
                    isMandatory = true)
            // Because the list holds one object twice, a value set on it shows through both
            // entries, and find in onButtonClicked returns that same instance.
            this.add(identifierNoData)
            this.add(identifierNoData)

            // On this page identifierNo is present in the list. A click with a non-null identifier
            // value therefore goes straight to the second page instead of calling
            // validateEnrollData.
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON,
                    editable = true))
        }

        var stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_1_reenroll, null)
        steps.put(stepContainer, enrollRecordData1stStep)

        /**
         * STEP 2
         */
        val enrollRecordData2ndStep = ArrayList<EnrollRecordData>().apply {
            this.add(EnrollRecordData(
                    id = "firstName",
                    hint = context.getString(R.string.labels_enroll_step2_name),
                    text = "",
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )
            this.add(EnrollRecordData(
                    id = "lastName",
                    hint = context.getString(R.string.labels_enroll_step2_surname),
                    text = "",
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )
            this.add(EnrollRecordData(
                    id = "gender",
                    isMandatory = false,
                    dictionaries = state?.genders,
                    type = EnrollRecordType.DIALOG_SPINNER)
            )

            this.add(EnrollRecordData(
                    id = "birthDate",
                    hint = context.getString(R.string.labels_enroll_step2_birthdate),
                    isMandatory = false,
                    type = EnrollRecordType.DATA_PICKER,
                    minAge = state?.minAge)
            )

            val text = if (state?.minAge != null) {
                context.getString(R.string.labels_enroll_step2_birthdate_info, state.minAge.toString())
            } else {
                context.getString(R.string.labels_enroll_step2_birthdate_info, "18")
            }
            this.add(EnrollRecordData(
                    id = "birthdate_information",
                    hint = text,
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            this.add(EnrollRecordData(
                    id = "adult",
                    type = EnrollRecordType.CHECK,
                    isMandatory = true)
            )

            val informationText = if (state?.minAge != null) {
                context.getString(R.string.labels_enroll_step2_adult, state.minAge.toString())
            } else {
                context.getString(R.string.labels_enroll_step2_adult, "18")
            }
            this.add(EnrollRecordData(
                    id = "adult_information",
                    hint = informationText,
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )
            this.add(EnrollRecordData(
                    id = "city",
                    isMandatory = false,
                    dictionaries = state?.titles,
                    type = EnrollRecordType.DIALOG_SPINNER,
                    helperText = "address")
            )

            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON)
            )
        }

        // From page two on, the re-enroll flow inflates the same layouts as the standard flow,
        // except for page four.
        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_2_srb, null)
        steps.put(stepContainer, enrollRecordData2ndStep)

        /**
         * STEP 3
         */
        val enrollRecordData3rdStep = ArrayList<EnrollRecordData>().apply {
            this.add(EnrollRecordData(
                    id = "email",
                    hint = context.getString(R.string.labels_enroll_step3_email),
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT,

                    regex = state?.emailPattern?.toRegex() ?: CLMValidator.EMAIL_REGEX,
                    placeholder = context.getString(R.string.labels_validation_emailInvalid),
                    helperText = "address")
            )
            this.add(EnrollRecordData(
                    id = "password",
                    dictionaries = state?.passwordPolicyList?.takeIf { it.isNotEmpty() },
                    hint = context.getString(R.string.labels_enroll_step3_password),
                    isMandatory = true,
                    type = EnrollRecordType.ACCOUNT_PASSWORD
            ))
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON)
            )
        }

        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_3_srb, null)
        steps.put(stepContainer, enrollRecordData3rdStep)

        /**
         * STEP 4
         */

        val enrollRecordData4thStep = ArrayList<EnrollRecordData>().apply {
            // Page four of this flow drops the identifier and invitation fields and keeps only the
            // promotion code, prefilled the same way as in the standard flow.
            this.add(EnrollRecordData(
                    id = "promotionCode",
                    hint = context.getString(R.string.labels_enroll_step4_promo_code),
                    text = state?.defaultPromoCode ?: "",
                    isMandatory = false,
                    type = EnrollRecordType.ACCOUNT_DETAIL_TEXT)
            )
            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_NEXT_ID,
                    hint = context.getString(R.string.labels_enroll_button_next),
                    type = EnrollRecordType.BUTTON)
            )
        }
        // Page four gets the reenroll layout to match its reduced field list.
        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_4_reenroll, null)
        steps.put(stepContainer, enrollRecordData4thStep)

        /**
         * STEP 5
         */

        val enrollRecordData5thStep = ArrayList<EnrollRecordData>().apply {
            this.add(EnrollRecordData(
                    id = "enroll_step5_eko_tc_title",
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            this.add(EnrollRecordData(
                    id = "termsAndConditions",
                    type = EnrollRecordType.CHECK,
                    isMandatory = true)
            )

            this.add(EnrollRecordData(
                    id = "enroll_step5_eko_mi_title",
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            this.add(EnrollRecordData(
                    id = "viber",
                    type = EnrollRecordType.CHECK,
                    isMandatory = false,
                    helperText = "permissions")
            )

            this.add(EnrollRecordData(
                    id = "enroll_step5_eko_ad_title",
                    isMandatory = false,
                    type = EnrollRecordType.LABEL)
            )

            this.add(EnrollRecordData(
                    id = "segmentation",
                    type = EnrollRecordType.CHECK,
                    isMandatory = false,
                    helperText = "permissions")
            )

            this.add(EnrollRecordData(
                    id = EnrollContract.BUTTON_ENROLL_ID,
                    hint = context.getString(R.string.labels_enroll_button_enroll),
                    type = EnrollRecordType.BUTTON)
            )
        }

        stepContainer = LayoutInflater.from(context).inflate(R.layout.enroll_step_5_srb, null)
        steps.put(stepContainer, enrollRecordData5thStep)

        return steps;
    }

    /**
     * Dispatches on the clicked id through a chain of comparisons, and ids that match no branch do
     * nothing. The casts on getViewById results and on viewModel.state throw ClassCastException if
     * the view or state is of another type.
     */
    override fun onButtonClicked(id: String, enrollmentHelperList: List<EnrollRecordData>?) {
        if (id == EnrollContract.BUTTON_NEXT_ID) {
            // Values are looked up by id in the record list passed in. A missing record and a
            // record with a null value both give null.
            val mobile: String? = enrollmentHelperList?.find { it.id == "mobile" }?.value
            val identifierNo = enrollmentHelperList?.find { it.id == "identifierNo" }?.value
            // When mobile is null nothing happens at all. When mobile is set and identifierNo is
            // null, the view model validates it. When both are set, the view moves on without
            // validation. For example, mobile set with no identifier calls
            // validateEnrollData(mobile, null, null).
            mobile?.apply {
                if (identifierNo == null) {
                    viewModel.validateEnrollData(mobile, null, null)
                } else {
                    view.goToSecondPageAfterValidation()
                }
            }
        } else if (id == "externalCardNumberDrawable") {
            // Opens the scanner route with a key string, passed to router.nextScreen as a
            // Serializable.
            router.nextScreen(EKO_SCANNER_ROUTE("EKONOMY_CARD_KEY") as Serializable)
        } else if (id == "title") {
            // Builds a dictionary dialog over the state's titles, attached to the spinner with the
            // same id so that the choice can be shown there, and titled with the salutation label.
            val dialog = DictionaryDialog.getInstance(
                    view.getViewById(id) as CLMSpinnerView,
                    DictionaryDialog.DictionaryDialogConfig(
                            (viewModel.state as EkoEnrollContract.EkoEnrollViewState).titles,
                            context.getString(R.string.labels_enroll_dialog_salutation),
                            null
                    ))
            // The string is the tag the dialog is shown under. The true flag is passed to every
            // dialog in this method.
            navigator.showCLMDialog(dialog, "salutationDialog", true)
        } else if (id == "gender") {
            // Same as the title branch, but the dialog lists the state's genders under the gender
            // title.
            val dialog = DictionaryDialog.getInstance(
                    view.getViewById(id) as CLMSpinnerView,
                    DictionaryDialog.DictionaryDialogConfig(
                            (viewModel.state as EkoEnrollContract.EkoEnrollViewState).genders,
                            context.getString(R.string.labels_enroll_dialog_gender),
                            null
                    ))
            navigator.showCLMDialog(dialog, "genderDialog", true)
        } else if (id == "city") {
            // The dialog is stored in the inherited citiesDialog field before it is shown, with
            // this presenter passed to EkoCityDialog.getInstance. The safe call shows it only when
            // getInstance returned non-null.
            citiesDialog = EkoCityDialog.getInstance(view.getViewById(id) as CLMSpinnerView, this, EkoCityDialog.CityDialogConfig(null))
            citiesDialog?.apply {
                navigator.showCLMDialog(this, "citiesDialog", true)
            }
        } else if (id == "identifierNoDrawable") {
            // Same as the card scanner branch above, with a different key string.
            router.nextScreen(EKO_SCANNER_ROUTE("SMILE_CARD_KEY") as Serializable)
        } else if (id == "enroll_step5_eko_tc_title") {
            // Clicking the terms label opens a profiling dialog of type TYPE_TAC bound to the
            // termsAndConditions checkbox. The body text is tcData.second, and a null second
            // becomes an empty string.
            val dialog: EkoProfilingDialog = EkoProfilingDialog.newInstance(
                    CMSProfilingDialog.TYPE_TAC,
                    view.getViewById("termsAndConditions") as CLMCheckBox,
                    false,
                    context.getString(com.talronor.clm.mobile.eko.R.string.labels_dialog_terms_conditions),
                    (viewModel.state as EkoEnrollContract.EkoEnrollViewState).tcData.second ?: "",
                    this,
                    context.getString(com.talronor.clm.mobile.eko.R.string.labels_dialog_profilig_accept)
            )

            navigator.showCLMDialog(dialog, "tcD", true)
        } else if (id == "enroll_step5_eko_mi_title") {
            // The marketing label works the same way, bound to the viber checkbox. The body comes
            // from marketingConsentData.second.
            val dialog: EkoProfilingDialog = EkoProfilingDialog.newInstance(
                    CMSProfilingDialog.TYPE_MARKETING_COMMUNICATIONS,
                    view.getViewById("viber") as CLMCheckBox,
                    false,
                    context.getString(R.string.labels_dialog_marketing_information),
                    (viewModel.state as EkoEnrollContract.EkoEnrollViewState).marketingConsentData.second ?: "",
                    this,
                    context.getString(com.talronor.clm.mobile.eko.R.string.labels_dialog_profilig_accept)
            )

            navigator.showCLMDialog(dialog, "miD", true)
        } else if (id == "enroll_step5_eko_ad_title") {
            // The profiling label works the same way, bound to the segmentation checkbox, with
            // customerProfilingData.second as the body.
            val dialog: EkoProfilingDialog = EkoProfilingDialog.newInstance(
                    CMSProfilingDialog.TYPE_GDPR_PROFILING,
                    view.getViewById("segmentation") as CLMCheckBox,
                    false,
                    context.getString(R.string.labels_dialog_profiling),
                    (viewModel.state as EkoEnrollContract.EkoEnrollViewState).customerProfilingData.second ?: "",
                    this,
                    context.getString(com.talronor.clm.mobile.eko.R.string.labels_dialog_profilig_accept)
            )

            navigator.showCLMDialog(dialog, "adD", true)
        }
    }

    /**
     * The event name is the simple name of EnrollmentScreen followed by ".doneButton", giving
     * "EnrollmentScreen.doneButton".
     */
    override fun enroll(enrollmentHelperList: List<EnrollRecordData>) {
        analytics.logButtonClickEvent(
                ClmAnalyticsItemId.EnrollmentScreen::class.simpleName + ".doneButton")
        val data = EkoSrbEnrollmentData()
        // make must fill the data from the records before onEnroll receives it. Calling onEnroll
        // first would pass an unfilled object.
        data.make(enrollmentHelperList)
        viewModel.onEnroll(data)
    }

    /**
     * Only termsAndConditions reacts. Its checkbox's enabled state follows the switch, so turning
     * the switch off disables the checkbox. Every other id is ignored.
     */
    override fun onSwitchChange(id: String, isChecked: Boolean) {
        if (id == "termsAndConditions") {
            val field = view.getViewById("termsAndConditions") as CLMCheckBox
            field.checkbox.isEnabled = isChecked
        }
    }

    /**
     * Only birthDate reacts. Its value must parse as a Long timestamp in milliseconds, and a
     * non-numeric string makes toLongOrNull return null, so nothing changes.
     */
    override fun onValueChanged(id: String, value: String) {

        if (id == "birthDate") {
            value.toLongOrNull()?.apply {
                val isAdult = checkIsAdult(this)
                val field = view.getViewById("adult") as CLMCheckBox
                // The adult checkbox is set in both directions, so a later, younger birth date
                // clears a tick set earlier.
                field.checkbox.isChecked = isAdult
            }
        }
    }

    /**
     * The cutoff is the current time in the default time zone moved back 18 calendar years, and
     * the birth date must fall strictly before it. A birth exactly 18 years ago to the millisecond
     * gives false, and one a day earlier gives true. The cutoff stays at 18 years whatever minAge
     * the state holds.
     */
    private fun checkIsAdult(birthDay: Long): Boolean {
        val minimumBirthDate = Calendar.getInstance()
        minimumBirthDate.add(Calendar.YEAR, -18)
        val birthDate = Calendar.getInstance()
        birthDate.setTimeInMillis(birthDay)
        return birthDate.before(minimumBirthDate)
    }

    /**
     * Scroll-to-end events from a web view are ignored for every type, including null.
     */
    override fun webViewScrolledDown(type: String?) {
    }

}
