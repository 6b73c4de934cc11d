/*
 * Kodein TypeReference subclass capturing DataSynchronizationContract.DataSynchronizationManager
 * as its generic superclass argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerRef : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
