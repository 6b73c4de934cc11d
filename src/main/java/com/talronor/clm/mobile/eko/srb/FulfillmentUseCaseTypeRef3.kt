/*
 * TypeReference subclass that keeps FulfillmentContract.FulfillmentUseCase as a runtime type for
 * Kodein lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.github.salomonbrys.kodein.TypeReference

internal class FulfillmentUseCaseTypeRef3 : TypeReference<FulfillmentContract.FulfillmentUseCase>()
