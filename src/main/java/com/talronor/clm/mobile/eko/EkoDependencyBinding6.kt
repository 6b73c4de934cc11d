/*
 * Captures ModelHandler of CustomerDetails as a Kodein TypeReference, so the CustomerDetails
 * argument survives erasure at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding6 : TypeReference<ModelHandler<CustomerDetails>>()
