package com.talronor.clm.mobileapp.member

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.SendCustomer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MemberContract {

    interface MemberUseCase : Architecture.UseCase {
        /** The stored customer, then each change; fetches it first when the stored one is stale. */
        fun getCustomer(): Observable<ClmOptional<CustomerDetails>>

        /** The stored customer once (an error when there is none). */
        fun getCustomerSingle(): Single<CustomerDetails>

        /** Fetches the customer and stores it in place of the stored one (when stale, or forced). */
        fun updateCustomer(force: Boolean = false): Completable

        /** Sends the field of the customer that type names, then fetches the customer again. */
        fun editCustomer(type: EditCustomerType, customer: CustomerDetails): Completable

        /** Sends the member's consents, then fetches the customer again. */
        fun editCustomer(permissions: Permissions): Completable

        /** Fetches the member's identifiers again (after the mobile number, an identifier, changed). */
        fun updateIdentifierForced(): Completable

        /** Asks the server to close the member's account (OTP-protected). */
        fun closeAccount(): Completable

        /** The member's main points (the balance marked mainBalance), then each change; fetched when stale. */
        fun getMainBalance(): Observable<MainBalance>
    }

    /** The member's main points, as the screens print them. */
    data class MainBalance(val balance: String)

    /** One of the member's point balances (GET me/balances), as the More menu header takes them. */
    data class MemberBalance(val pointType: String?, val points: Long, val mainBalance: Boolean)

    companion object {
        /** The customer a header shows while none is stored; renderers skip it. */
        val NO_CUSTOMER: CustomerDetails = CustomerDetails()

        /** Tag of the Completable that fetches the balances whatever their age. */
        const val UPDATE_BALANCE_FORCED = "UPDATE_BALANCE_FORCED"
    }

    interface MemberRepository : Architecture.Repository {
        fun fetchCustomer(): Completable

        fun getCustomer(): Observable<ClmOptional<CustomerDetails>>

        fun editCustomer(sendCustomer: SendCustomer): Completable

        fun editCustomer(permissions: Permissions): Completable

        fun closeAccount(): Completable
    }

    /** Which field of the customer an edit sends. */
    enum class EditCustomerType {
        SALUTATION, FULL_NAME, BIRTH_DATE, EMAIL, MOBILE_PHONE_NUMBER, GENDER, USERNAME, ADDRESS_CITY, LANGUAGE, DYNAMIC_ATTRIBUTE
    }

    /** Where My account leads; routeDetails names the field an edit screen edits. */
    enum class MyAccountRoute(val routeDetails: String) {
        ADD_ADDRESS_ROUTE("ADD_ADDRESS"),
        CHANGE_PASSWORD_ROUTE("CHANGE_PASSWORD"),
        GENDER_ROUTE("GENDER"),
        BIRTHDAY_ROUTE("BIRTH_DATE"),
        USERNAME_ROUTE("USERNAME"),
        FULLNAME_ROUTE("FULL_NAME"),
        CHANGE_EMAIL_ROUTE("EMAIL"),
        PHONE_NUMBER_ROUTE("MOBILE_PHONE_NUMBER"),
        SALUTION_TYPE_ROUTE("SALUTATION"),
        REQUEST_IDENTIFIER_ROUTE("REQUEST_IDENTIFIER"),
        CHOOSE_PICTURE_ROUTE("CHOOSE_PICTURE"),
        SETTINGS_ROUTE("SETTINGS"),
        LOGOUT_ROUTE("LOGOUT")
    }

    /** authLogin: the CUSTOMER_AUTH_VIA_LOGIN parameter; attributes: the dynamic attributes' headers. */
    data class MyAccountViewState(
        val customerDetails: CustomerDetails? = null,
        val plasticCardNumber: String? = null,
        val authLogin: Parameter? = null,
        val isSupportBiometric: Boolean = false,
        val biometricPermission: Boolean = false,
        val genderList: List<Dictionary> = emptyList(),
        val attributes: List<AttributeHeader>? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface MyAccountViewModel : Architecture.ViewModel<MyAccountViewState> {
        fun updateCustomer(force: Boolean)
        fun setBiometric(checked: Boolean)
        fun showErrorDialog(errorMessage: String)
        fun logout()
    }

    /** titlesList: the salutations offered; isFinishEdit: the edit was saved (the screen then closes). */
    data class EditCustomerViewState(
        val customerDetails: CustomerDetails? = null,
        val titlesList: List<Dictionary> = emptyList(),
        var isFinishEdit: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface EditCustomerViewModel : Architecture.ViewModel<EditCustomerViewState> {
        /** The field edited: a MyAccountRoute's routeDetails, or a dynamic attribute's code. */
        val route: String
        fun onEditCustomer()
        fun clearBirthday()
    }

    object LogoutSuccessResult : SuccessResult()

    object SendAvatarSuccessResult : SuccessResult()

    /** The password change: its screen, presenter, view model and state. */
    interface ChangePasswordView : Architecture.Screen<ChangePasswordPresenter> {
        fun render(state: ChangePasswordViewState)
        fun onChangePasswordPressed(): Observable<Any>
    }

    interface ChangePasswordPresenter : Architecture.Presenter {
        fun oldPasswordChanged(password: String)
        fun newPasswordChanged(password: String)
        fun confirmNewPasswordChanged(password: String)
        fun navigateToDashboard()
    }

    interface ChangePasswordViewModel : Architecture.ViewModel<ChangePasswordViewState> {
        fun oldPasswordChanged(password: String)
        fun newPasswordChanged(password: String)
        fun confirmNewPasswordChanged(password: String)
        fun changePassword()
    }

    /** isResetPassword*: the password is set by a reset flow (no current password); textDialog: the result's text. */
    data class ChangePasswordViewState(
        val passwordPolicyList: List<PasswordPolicy> = emptyList(),
        val textDialog: String? = null,
        var showDialog: Boolean = false,
        val isSuccessChangePassword: Boolean = false,
        val isResetPassword: Boolean = false,
        val isResetPasswordAfterLogin: Boolean = false,
        val isResetPasswordAfterRefreshExpiration: Boolean = false,
        val isSamAsOldPassword: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState
}
