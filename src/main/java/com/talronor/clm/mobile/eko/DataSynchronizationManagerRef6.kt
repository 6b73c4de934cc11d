/*
 * Sixth TypeReference subclass over the same
 * DataSynchronizationContract.DataSynchronizationManager type, as a distinct class.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerRef6 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
