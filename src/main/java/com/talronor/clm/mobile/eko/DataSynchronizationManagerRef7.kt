/*
 * Seventh TypeReference subclass over DataSynchronizationContract.DataSynchronizationManager; each
 * numbered variant is its own class.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerRef7 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
