/*
 * Type token for the DataSynchronizationManager binding that CurrencyUseCaseFactory looks up.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerTypeRef : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
