/*
 * Another subclass whose supertype argument is
 * DataSynchronizationContract.DataSynchronizationManager, giving Kodein that type as a token.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.github.salomonbrys.kodein.TypeReference

internal class DataSynchronizationManagerTypeRef28 : TypeReference<DataSynchronizationContract.DataSynchronizationManager>()
