/*
 * Captures DataSynchronizationContract.DataSynchronizationManager as a generic Kodein
 * TypeReference; EkoSrbDependency18Default17 also captures this type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default14 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
