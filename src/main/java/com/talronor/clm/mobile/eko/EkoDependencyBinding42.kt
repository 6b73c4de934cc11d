/*
 * Captures List of DashboardComponentContract.DashboardComponentController as a Kodein
 * TypeReference, so the element type survives erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding42 : TypeReference<List<DashboardComponentContract.DashboardComponentController>>()
