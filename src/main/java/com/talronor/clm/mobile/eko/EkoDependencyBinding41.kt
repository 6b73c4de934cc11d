/*
 * Kodein type token for DashboardContract.DashboardPresenter, captured in the generic superclass
 * signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.DashboardContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding41 : TypeReference<DashboardContract.DashboardPresenter>()
