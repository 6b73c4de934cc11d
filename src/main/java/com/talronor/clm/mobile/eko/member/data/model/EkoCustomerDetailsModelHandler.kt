/*
 * Binds the CustomerDetails interface to EkoCustomerDetailsImpl, both for creating new instances
 * and for Moshi JSON conversion.
 */
package com.talronor.clm.mobile.eko.member.data.model

import com.talronor.clm.mobile.eko.member.data.model.realm.EkoCustomerDetailsImpl
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EkoCustomerDetailsModelHandler : ModelHandler<CustomerDetails> {

    override fun instantiate(): CustomerDetails = EkoCustomerDetailsImpl()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(
        CustomerDetails::class.java to EkoCustomerDetailsImpl::class.java
    )

    /**
     * Moshi parses JSON into the implementation class, and this returns it unchanged as the
     * interface.
     */
    @FromJson
    fun toInterface(modelImpl: EkoCustomerDetailsImpl): CustomerDetails = modelImpl

    /**
     * The cast throws ClassCastException for any CustomerDetails that is not an
     * EkoCustomerDetailsImpl.
     */
    @ToJson
    fun toImplementation(modelIf: CustomerDetails): EkoCustomerDetailsImpl = modelIf as EkoCustomerDetailsImpl

}
