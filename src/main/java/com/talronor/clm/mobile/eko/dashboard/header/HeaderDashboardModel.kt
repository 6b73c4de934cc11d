/*
 * Holds what the dashboard header shows: customer details, points (defaulting to "0"), an optional
 * tier, the unread message count and an isAvatarDownload flag, the only mutable property.
 */
package com.talronor.clm.mobile.eko.dashboard.header

import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.TierDataContract

data class HeaderDashboardModel(
    val customer: CustomerDetails,
    val points: PureFabricationContract.CLMPoints = PureFabricationContract.CLMPoints("0"),
    val tier: ClmOptional<TierDataContract.Tier>,
    val unreadMessageCount: Int,
    var isAvatarDownload: Boolean = false,
)
