/*
 * Fifth TypeReference subclass carrying DataSynchronizationContract.DataSynchronizationManager in
 * its superclass type argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerRef5 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
