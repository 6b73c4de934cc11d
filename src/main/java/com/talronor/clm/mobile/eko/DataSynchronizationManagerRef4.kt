/*
 * Fourth separate TypeReference subclass wrapping
 * DataSynchronizationContract.DataSynchronizationManager for Kodein generic type lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerRef4 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
