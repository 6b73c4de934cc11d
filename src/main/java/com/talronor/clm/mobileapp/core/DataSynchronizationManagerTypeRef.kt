/*
 * Kodein type token for looking up the bound
 * DataSynchronizationContract.DataSynchronizationManager.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerTypeRef : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
