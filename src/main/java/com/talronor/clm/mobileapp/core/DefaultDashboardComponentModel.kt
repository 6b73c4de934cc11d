/*
 * Implements DashboardComponentModel without adding members; DefaultDashboardComponentController
 * creates one of these.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

internal class DefaultDashboardComponentModel : DashboardComponentContract.DashboardComponentModel
