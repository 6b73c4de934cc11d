/*
 * Declares the contract for the account screens: a closed set of serializable routes, the view
 * model, presenter and view interfaces for the my-account and edit-customer screens, two
 * success-result markers and the row model the presenter returns. Each view takes a MemberContract
 * state through render, and the my-account presenter turns that same state type into lists of rows
 * for each section. User input on my-account reaches the presenter through calls such as
 * actionClick, biometricChecked and onLogout.
 */
package com.talronor.clm.mobile.eko.member

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.MyAccountDetailsRecordTag
import java.io.Serializable

interface EkoMemberContract {

    /**
     * The private constructor lets only the objects nested in this class extend it, and
     * Serializable lets a route go wherever a java.io.Serializable value is required.
     */
    sealed class EkoMemberRoute private constructor() : Serializable {
        object MyAccountToPreferencesMemberRoute : EkoMemberRoute()
    }

    interface EkoMyAccountViewModel : MemberContract.MyAccountViewModel {
        fun getCities(firstLetters: String)
        fun updateCustomerCity(city: String)
    }

    interface EkoMyAccountPresenter : Architecture.Presenter {
        fun onLogout()
        /**
         * The tag defaults to null, so callers may pass only the record tag and the attribute
         * code.
         */
        fun actionClick(
            myAccountDetailsRecordTag: MyAccountDetailsRecordTag?,
            dynamicAttributeCode: String?,
            tag: String? = null
        )

        fun biometricChecked(checked: Boolean)
        fun onChangePasswordClicked()
        /**
         * Each generate method returns the rows for one section of the screen, built from the
         * given state.
         */
        fun generateProfileInfoData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData>
        fun generateContactData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData>
        fun generateVirtualCardData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData>
        fun generateSecurityData(state: MemberContract.MyAccountViewState): ArrayList<EkoMyAccountDetailsRecordData>
        fun showErrorDialog(errorMessage: String)
    }

    interface EkoMyAccountView : Architecture.Screen<EkoMyAccountPresenter>,
        BaseView {
        fun render(state: MemberContract.MyAccountViewState)
    }

    /**
     * These are objects, so each result has a single instance and can be matched by identity or
     * with is.
     */
    object RequestIdentifierSuccessResult : SuccessResult()
    object UpdateCitySuccessResult : SuccessResult()

    /**
     * With the second constructor, action "X", title "T" and viewType 2 give tag "X", label "T",
     * labelAdd "" and recordType 2, because each pair falls back to its second value when the
     * first is null. With neither label nor title, label becomes "" and not null.
     */
    data class EkoMyAccountDetailsRecordData(
        val myAccountDetailsRecordTag: MyAccountDetailsRecordTag? = null,
        val tag: String = "",
        var label: String? = "",
        var code: String? = null,
        var labelAdd: String? = "",
        var value: String? = "",
        var recordType: Int = 0,
        var isSetOpacity: Boolean = false
    ) {
        /** The presenters' call forms: eko (hint, type, actionTag), srb (title, placeholder, action), preferences (dynamicAttributeCode, viewType, noneEditable). */
        constructor(tag: MyAccountDetailsRecordTag? = null, label: String? = null, title: String? = null, hint: String? = null,
                    placeholder: String? = null, value: String? = "", type: Int? = null, viewType: Int? = null, actionTag: String? = null,
                    action: String? = null, dynamicAttributeCode: String? = null, noneEditable: Boolean = false) :
            this(tag, actionTag ?: action ?: "", label ?: title ?: "", dynamicAttributeCode, hint ?: placeholder ?: "", value, type ?: viewType ?: 0, noneEditable)
    }

    interface EkoEditCustomerPresenter : Architecture.Presenter {
        val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>
        fun sendPressed()
        fun previousScreen()
        /**
         * onSuccess defaults to null, so callers may leave it out.
         */
        fun showClearBirthdayDialog(onSuccess: (() -> Unit)?=null)
    }

    interface EkoEditCustomerView : Architecture.Screen<EkoEditCustomerPresenter>,
        BaseView {
        fun render(state: MemberContract.EditCustomerViewState)
    }

    /**
     * The MY_ACCOUNT_VIEW_TYPE_ values (0 to 4) and the ITEM_MY_ACCOUNT_VIEW_TYPE_ values (0 to 3)
     * overlap, so a number alone does not show which set it belongs to.
     */
    companion object {
        const val MY_ACCOUNT_VIEW_TYPE_PROFILE_INFO = 0
        const val MY_ACCOUNT_VIEW_TYPE_LOYALTY_CARD = 1
        const val MY_ACCOUNT_VIEW_TYPE_SECURITY = 2
        const val MY_ACCOUNT_VIEW_TYPE_CONTACT = 3
        const val MY_ACCOUNT_VIEW_TYPE_LOGOUT = 4

        const val ACTION_MY_PREFERENCES = "ACTION_MY_PREFERENCES"
        const val ACTION_BIOMETRIC_SWITCH = "ACTION_BIOMETRIC_SWITCH"

        const val ITEM_MY_ACCOUNT_VIEW_TYPE_VALUE = 0
        const val ITEM_MY_ACCOUNT_VIEW_TYPE_BUTTON = 1
        const val ITEM_MY_ACCOUNT_VIEW_TYPE_ADD = 2
        const val ITEM_MY_ACCOUNT_VIEW_TYPE_SWITCH = 3


    }
}
