/*
 * Kodein type token for a List of dashboard component controllers. Subclassing keeps the element
 * type at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.TypeReference

internal class DashboardComponentControllerListTypeReference : TypeReference<List<DashboardComponentContract.DashboardComponentController>>()
