/*
 * Wraps DataSynchronizationContract.DataSynchronizationManager in a TypeReference so Kodein can
 * bind or retrieve it by type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerTypeRef24 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
