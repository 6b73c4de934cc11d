/*
 * Customizes the shared customer edit view model. After an edit, it forces an identifier update
 * for the mobile-number routes. Clearing the birthday blanks the date and then resubmits the edit.
 */
package com.talronor.clm.mobile.eko.member.presentation.edit

import android.app.Application

import com.talronor.clm.mobileapp.member.presentation.editCustomer.EditCustomerViewModel

import io.reactivex.Completable

open class EkoEditCustomerViewModel(app: Application, route: String) : EditCustomerViewModel(app, route) {
    override fun doAfterEditCompletable(): Completable {
        val updateIdentifierCompletable =
            if (route == "MOBILE_PHONE_NUMBER" || route == "MOBILE_PHONE_NUMBER_WITH_PREFIX") {
                // Errors are swallowed, so a failed identifier update does not fail an edit that
                // has already completed.
                useCase.updateIdentifierForced().onErrorComplete()
            } else {
                Completable.complete()
            }
        return updateIdentifierCompletable
    }

    override fun clearBirthday() {
        val customer = state.customerDetails
        customer?.birthDate = ""
        // State is reassigned with the cleared details before onEditCustomer is called.
        state = state.copy(customerDetails = customer)
        onEditCustomer()
    }
}
