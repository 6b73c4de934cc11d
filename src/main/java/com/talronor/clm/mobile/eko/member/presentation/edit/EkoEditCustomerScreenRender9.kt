/*
 * Binds a text listener to the customer title in the edit view state, reading and writing the
 * shared customer details object.
 */
package com.talronor.clm.mobile.eko.member.presentation.edit

import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.member.MemberContract

class EkoEditCustomerScreenRender9(private val state: MemberContract.EditCustomerViewState) :
    EkoEditCustomerScreen.TextListener {
    override fun getValue(): String = state.customerDetails?.title ?: ""

    override fun setValue(code: String) {
        ClmLogger.log("")
        val customerDetails = state.customerDetails ?: return
        val title = state.titlesList.find { it.code == code }
        // An unknown code clears the title to an empty string instead of storing the raw input.
        customerDetails.title = title?.code ?: ""
    }
}
