/*
 * Captures DataSynchronizationContract.DataSynchronizationManager for Kodein through
 * TypeReference, matching the type held by EkoSrbDependency18Default14.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default17 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
