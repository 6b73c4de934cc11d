/*
 * Kodein type token for DashboardComponentContract.DashboardComponentController, used as a typed
 * key when binding or retrieving it.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.TypeReference

internal class DashboardComponentControllerToken8: TypeReference<DashboardComponentContract.DashboardComponentController>() {}
