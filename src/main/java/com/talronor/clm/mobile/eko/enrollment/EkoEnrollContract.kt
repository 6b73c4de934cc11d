/*
 * Declares the enrollment screen's contract: a view, a presenter and a view model interface, the
 * state and input data classes, shared keys and two result types. The view is a screen bound to
 * the presenter and draws an EkoEnrollViewState. The presenter turns that state into ordered
 * pages, each a View paired with its EnrollRecordData list. The view model publishes
 * EkoEnrollViewState and takes enrollment, validation and city-lookup requests.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.view.View

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.CountryRegions
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.Pair

interface EkoEnrollContract {

    interface EkoEnrollView: Architecture.Screen<EkoEnrollPresenter>, BaseView{
        fun renderProgress(renderProgress: Boolean)
        fun setToolbarTitle(title: String)
        fun goToPreviousPage()
        fun goToNextPage()
        /**
         * Steps are tracked by the view, so the presenter has to ask here which page is shown.
         */
        fun getCurrentStep(): Int
        fun onSocialEnrollPressed()
        fun setEnrollAttributes(state: EkoEnrollViewState)
        fun getViewById(id: String): View?
        fun goBackOnError()
        fun revertLocalLanguage()
        /**
         * The pair has the same shape as one entry of the map from generateEnrollSteps, so a
         * single page can be appended without rebuilding the rest.
         */
        fun addAsNextScreen(view: Pair<View, List<EnrollRecordData>>)
        fun goToSecondPageAfterValidation()
    }

    interface EkoEnrollPresenter: Architecture.Presenter {
        /**
         * Each list element is one page's records, so the outer index lines up with the page
         * order.
         */
        fun getData(): ArrayList<List<EnrollRecordData>>
        fun setData(data: ArrayList<List<EnrollRecordData>>)
        fun getTitleList(): ArrayList<String>

        fun onNextClicked()
        fun onPreviousScreen()
        fun enroll(enrollmentHelperList: List<EnrollRecordData>)
        /**
         * A LinkedHashMap keeps insertion order, so the pages come back in the order they were
         * added. The state parameter is nullable, so the method can also be called with no state.
         */
        fun generateEnrollSteps(state: EkoEnrollViewState?): LinkedHashMap<View, List<EnrollRecordData>>

        fun onValueChanged(id: String, value: String)
        fun onSwitchChange(id: String, checked: Boolean)
        /**
         * The list defaults to null, so callers that only report a click can leave it out.
         */
        fun onButtonClicked(id: String, enrollmentHelperList: List<EnrollRecordData>? = null)

    }

    interface EkoEnrollViewModel : Architecture.ViewModel<EkoEnrollViewState> {

        fun getData(): ArrayList<List<EnrollRecordData>>
        fun setData(data: ArrayList<List<EnrollRecordData>>)

        fun getEnrollmentData()
        fun updateEnrollmentData()
        fun onEnroll(enrollmentData: EnrollmentData)
        fun validateEnrollData(phoneNumber: String, mobilePrefix: String?, externalCardNumber: String?)
        fun setEmail(email: Boolean)
        /**
         * Returns Boolean?, so null is a third answer separate from false.
         */
        fun emailIsSet(): Boolean?
        val registerType: CoreContract.REGISTER_TYPE
        fun getCities(firstLetters: String)

        fun setTermsAndConditionsState(accepted: Boolean)
    }

    /**
     * Being a data class, a new state can be made with copy by changing only some fields. The
     * lists default to empty and the two sync fields default to null.
     */
    data class EkoEnrollViewState(
            val socialEnrollmentValues: EnrollmentData?,
            val attributes: List<AttributeHeader> = mutableListOf(),
            val haveAttributes: Boolean,
            val emailPattern: String?,
            val phonePattern: String?,
            val minAge: Int?,
            val passwordPolicyList: List<PasswordPolicy> = listOf(),
            val renderProgress: Boolean,
            val enrollStart: Boolean,
            val enrollCompleted: Boolean,
            val enrollError: Boolean,
            val attributeError: Boolean,
            val errorMessage: String,
            val authEmail: Boolean,
            val authLogin: Boolean,
            val tcData: Pair<String, String>,
            val customerProfilingData: Pair<String, String>,
            val gdprData: Pair<String, String>,
            val marketingConsentData: Pair<String, String>,
            val genders: List<Dictionary> = listOf(),
            val titles: List<Dictionary> = listOf(),
            val countries: List<Dictionary> = listOf(),
            val prefixes: List<Dictionary> = listOf(),
            val regions: List<CountryRegions> = listOf(),
            val externalCodeDescription: String?,
            val defaultPromoCode: String?,
            override val stateNetwork: String? = null,
            override val stateSync: String? = null)
        : BaseViewModel.ApplicationViewState

    /**
     * The four consent pairs are nullable here but not in EkoEnrollViewState, so a value has to be
     * supplied for each before a state can be built from this data.
     */
    data class EkoEnrollmentRequiredData(
            val parameters: Map<String, Parameter?>,
            val dictionaries: Map<String, List<Dictionary>>,
            val attributes: List<AttributeHeader>,
            val regions: List<CountryRegions>,
            val passwordPolicyList: List<PasswordPolicy>,
            val tcData: Pair<String, String>?,
            val customerProfilingData: Pair<String, String>?,
            val gdprData: Pair<String, String>?,
            val marketingConsentData: Pair<String, String>?,
            val externalCodeDescription: String?
    )

    companion object {
        const val EKONOMY_CARD_KEY = "EKONOMY_CARD_KEY"
        const val SMILE_CARD_KEY = "SMILE_CARD_KEY"
        const val EXTERNAL_CARD_DESCRIPION_ALIAS = "external-card-description"
        const val SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY = "SCANNER_ACTIVATION_BACK_BEHAVIOUR_KEY"
    }

    /**
     * Carries the matched Dictionary entries as a SuccessResult.
     */
    class CitiesResult(val cities: List<Dictionary>) : SuccessResult()
    /**
     * Has no fields; the type alone reports a successful validation.
     */
    class EnrollValidationSuccessResult : SuccessResult()
}
