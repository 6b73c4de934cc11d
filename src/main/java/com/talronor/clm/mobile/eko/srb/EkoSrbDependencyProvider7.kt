/*
 * Captures List of DashboardComponentController as a TypeReference; subclassing keeps the element
 * type, which a plain List class token would lose.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider7 : TypeReference<List<DashboardComponentContract.DashboardComponentController>>()
