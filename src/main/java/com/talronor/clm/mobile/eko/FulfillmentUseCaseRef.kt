/*
 * Kodein type token for FulfillmentContract.FulfillmentUseCase, kept through the superclass
 * generic argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.github.salomonbrys.kodein.TypeReference

internal class FulfillmentUseCaseRef : TypeReference<FulfillmentContract.FulfillmentUseCase>()
