/*
 * Gets the member's customer record straight from the server by forcing updateCustomer(true), then
 * reading the stored record.
 */
package com.talronor.clm.mobile.eko.member

import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails

/** The member's customer record as the server has it now. */
internal fun ProgramStart.customer(): CustomerDetails {
    val useCase = kodein.instance<MemberContract.MemberUseCase>()
    var customer: CustomerDetails? = null
    // Errors are rethrown from the subscriber; awaitMain polls until the record arrives.
    useCase.updateCustomer(true).andThen(useCase.getCustomerSingle()).subscribe({ customer = it }, { throw it })
    awaitMain { customer != null }
    return customer!!
}
