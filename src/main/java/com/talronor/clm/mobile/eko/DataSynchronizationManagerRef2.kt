/*
 * Second TypeReference subclass over DataSynchronizationContract.DataSynchronizationManager, a
 * class distinct from DataSynchronizationManagerRef.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerRef2 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
