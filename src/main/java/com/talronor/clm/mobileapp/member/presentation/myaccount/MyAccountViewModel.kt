/*
 * Builds the My account state from several independent streams started on creation: the customer,
 * the login parameter, the genders dictionary and the attributes. Each stream copies its value
 * into the state as it arrives. The biometric fields are set once at creation, from the device's
 * support and a stored local preference. setBiometric writes that preference and updates the state
 * in its callback, and logout posts LogoutSuccessResult only after it completes.
 */
package com.talronor.clm.mobileapp.member.presentation.myaccount

import android.app.Application
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.instanceOrNull
import io.reactivex.rxkotlin.addTo

/**
 * My account: the customer (fetched when stale), the login parameter, the genders and the dynamic
 * attributes' headers; the biometric login switch (a device preference) and logout.
 */
open class MyAccountViewModel(app: Application) : BaseViewModel<MemberContract.MyAccountViewState>(app),
    MemberContract.MyAccountViewModel {

    protected val useCase: MemberContract.MemberUseCase = injector(app).instance()
    private val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()
    private val userUseCase: UserContract.UserUseCase = injector(app).instance()
    /**
     * The binding is optional. When no Biometric is bound, support is reported as false.
     */
    private val biometric: BiometricContract.Biometric? = injector(app).instanceOrNull()

    init {
        // The stored preference is parsed with toBoolean, so any value other than "true" (ignoring
        // case) gives false.
        setState(state.copy(
            isSupportBiometric = biometric?.doSupportBiometric() ?: false,
            biometricPermission = parametersUseCase.getLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION).toBoolean()
        ))
        // it.value may be null, which clears customerDetails in the state.
        useCase.getCustomer()
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(customerDetails = it.value)) })
            .addTo(disposables)
        parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_LOGIN)
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(authLogin = it.value)) })
            .addTo(disposables)
        parametersUseCase.getDictionary(Dictionary.GENDERS)
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(genderList = it)) })
            .addTo(disposables)
        parametersUseCase.getAttributes()
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(attributes = it)) })
            .addTo(disposables)
    }

    override fun getDefaultViewState() = MemberContract.MyAccountViewState()

    override fun updateCustomer(force: Boolean) {
        // Sets no state itself. A fetched customer can reach the state only through the
        // getCustomer subscription made at creation.
        useCase.updateCustomer(force).subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }

    override fun setBiometric(checked: Boolean) {
        // The state changes only in the callback, so the switch reflects the preference only after
        // it has been written.
        parametersUseCase.setLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION, checked.toString()) {
            setState(state.copy(biometricPermission = checked))
        }
    }

    override fun showErrorDialog(errorMessage: String) {
        // The message is wrapped in a plain Throwable so it takes the same ErrorResult path as
        // failed calls.
        postEvent(ErrorResult(Throwable(errorMessage)))
    }

    override fun logout() {
        userUseCase.logout()
            .subscribeWith(ViewModelCompletableObserver(this, true) { postEvent(MemberContract.LogoutSuccessResult) })
            .addTo(disposables)
    }
}
