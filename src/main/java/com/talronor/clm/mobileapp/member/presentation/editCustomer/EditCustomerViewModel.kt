/*
 * Edits the customer on a deep copy, so the stored customer is untouched until the edit is sent.
 * Creation loads the e-mail and phone patterns into a map, takes the first non-null customer, and
 * loads the titles dictionary. onEditCustomer reads the values to send from state.customerDetails,
 * derives the edit type from route and validates the copy with refusal. It then runs the edit
 * followed by doAfterEditCompletable inside the OTP handler and sets isFinishEdit once that stream
 * completes.
 */
package com.talronor.clm.mobileapp.member.presentation.editCustomer

import android.app.Application
import android.util.Patterns
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.MemberContract.EditCustomerType
import com.talronor.clm.mobileapp.member.R
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.github.salomonbrys.kodein.instance
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

/**
 * Edits one field of the customer (route: a MyAccountRoute's routeDetails, or a dynamic attribute's
 * code) on a copy of the stored customer. Send checks the field (names required, e-mail and phone
 * against the EMAIL_PATTERN / PHONE_PATTERN parameters), sends it (through the OTP step when the server
 * asks for a code), runs doAfterEditCompletable, then sets isFinishEdit.
 */
abstract class EditCustomerViewModel(app: Application, override val route: String) :
    BaseViewModel<MemberContract.EditCustomerViewState>(app), MemberContract.EditCustomerViewModel {

    protected val useCase: MemberContract.MemberUseCase = injector(app).instance()
    private val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()
    private val otpUseCase: OtpContract.OtpUseCase = injector(app).instance()

    /**
     * Maps a parameter name to its regex. A missing entry makes matches use a built-in fallback,
     * so validation works before the parameters arrive, or without them.
     */
    private val patterns = HashMap<String, String>()

    init {
        // A parameter with no value leaves its map entry absent rather than storing null.
        listOf(Parameter.EMAIL_PATTERN, Parameter.PHONE_PATTERN).forEach { name ->
            parametersUseCase.getParameter(name)
                .subscribeWith(ViewModelObserver(this, false) { it.value?.value?.let { pattern -> patterns[name] = pattern } })
                .addTo(disposables)
        }
        // Only the first customer with a value is taken, so later updates to the stored customer
        // cannot overwrite edits in progress.
        useCase.getCustomer().filter { it.value != null }.firstElement()
            .subscribe { customer -> setState(state.copy(customerDetails = customer.value?.let { copy(it) })) }
            .addTo(disposables)
        parametersUseCase.getDictionary(Dictionary.TITLES)
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(titlesList = it)) })
            .addTo(disposables)
    }

    override fun getDefaultViewState() = MemberContract.EditCustomerViewState()

    /** What runs after a saved edit, before the screen closes. */
    abstract fun doAfterEditCompletable(): Completable

    override fun onEditCustomer() {
        // Nothing happens until the customer has loaded.
        val customer = state.customerDetails ?: return
        val refusal = refusal(customer)
        if (refusal != null) {
            // The refusal message becomes the error text, and no request is sent.
            postEvent(ErrorResult(IllegalArgumentException(getApplication<Application>().getString(refusal))))
            return
        }
        // The edit and doAfterEditCompletable are chained, so the after-step runs only if the edit
        // succeeds. The OTP handler receives the combined Completable and the mobile number held
        // by the copy.
        otpUseCase.handleOtp(
            useCase.editCustomer(type(), customer).andThen(doAfterEditCompletable()),
            OtpPresenterContract.OTP_INPUT_OPTIONS(title = R.string.labels_my_account_edit_otp_title,
                buttonText = R.string.labels_my_account_edit_otp_button, phone = customer.address?.mobile)
        )
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doFinally { postEvent(HideProgressResult()) }
            .subscribeWith(object : ViewModelObserver<OtpContract.OtpEvent>(this) {
                // Only completion finishes the edit. Other events and errors are left to the base
                // observer.
                override fun onComplete() = setState(state.copy(isFinishEdit = true))
            })
            .addTo(disposables)
    }

    /**
     * The route names the type directly: "EMAIL" gives EMAIL. "MOBILE_PHONE_NUMBER_WITH_PREFIX"
     * maps to MOBILE_PHONE_NUMBER. Any route that matches no constant, such as an attribute code,
     * becomes DYNAMIC_ATTRIBUTE.
     */
    private fun type(): EditCustomerType = when (route) {
        "MOBILE_PHONE_NUMBER_WITH_PREFIX" -> EditCustomerType.MOBILE_PHONE_NUMBER
        else -> EditCustomerType.values().firstOrNull { it.name == route } ?: EditCustomerType.DYNAMIC_ATTRIBUTE
    }

    /** The message of a value the edit refuses, or null. */
    private fun refusal(customer: CustomerDetails): Int? = when (type()) {
        // Both names must be non-blank, so a first name of "  " refuses the edit.
        EditCustomerType.FULL_NAME ->
            if (customer.firstName.isNullOrBlank() || customer.lastName.isNullOrBlank()) R.string.labels_my_account_edit_required else null
        // With no EMAIL_PATTERN parameter, Android's EMAIL_ADDRESS pattern is used.
        EditCustomerType.EMAIL -> if (!matches(Parameter.EMAIL_PATTERN, customer.address?.email, Patterns.EMAIL_ADDRESS.pattern()))
            R.string.labels_my_account_edit_invalid_email else null
        // With no PHONE_PATTERN parameter, the fallback takes an optional + followed by 6 to 15
        // digits: "+123456" passes and "12345" does not.
        EditCustomerType.MOBILE_PHONE_NUMBER -> if (!matches(Parameter.PHONE_PATTERN, customer.address?.mobile, "\\+?[0-9]{6,15}"))
            R.string.labels_my_account_edit_invalid_phone else null
        else -> null
    }

    private fun matches(parameter: String, value: String?, fallback: String): Boolean {
        val pattern = patterns[parameter] ?: fallback
        // Regex.matches requires the whole value to match, not a substring. A null or empty value
        // always fails.
        return !value.isNullOrEmpty() && Regex(pattern).matches(value)
    }

    /**
     * A JSON round trip through Gson builds a new object graph, so changes to nested objects such
     * as the address stay on the copy.
     */
    private fun copy(customer: CustomerDetails): CustomerDetails = Gson().let { it.fromJson(it.toJson(customer), customer.javaClass) }
}
