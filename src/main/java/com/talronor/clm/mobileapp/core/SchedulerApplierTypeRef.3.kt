/*
 * Type token for the SchedulerApplier that CurrencyUseCaseFactory passes last to CurrencyUseCase.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SchedulerApplierTypeRef : TypeReference<Architecture.SchedulerApplier>()
