/*
 * Kodein type token for the DataSynchronizationManager passed fourth to EkoTierUseCase, resolved
 * without a tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTierUseCaseDataSynchronizationManagerTypeRef : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
