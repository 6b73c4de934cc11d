/*
 * Token for DataSynchronizationContract.DataSynchronizationManager, built by fixing
 * TypeReference's type parameter in a named subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerTypeRef38 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
