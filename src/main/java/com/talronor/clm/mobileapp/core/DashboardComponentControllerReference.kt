/*
 * Kodein type token for DashboardComponentContract.DashboardComponentController; the empty class
 * body adds nothing beyond the captured type argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.TypeReference

internal class DashboardComponentControllerReference : TypeReference<DashboardComponentContract.DashboardComponentController>() {
}
