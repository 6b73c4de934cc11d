/*
 * Holds what the dashboard header renders: the customer, an optional current tier, the optional
 * next tier and progress, the unread message count and an avatar flag.
 */
package com.talronor.clm.mobile.eko.srb.dashboard.header

import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.TierDataContract

data class HeaderDashboardModel(
    val customer: CustomerDetails,
    val tier: ClmOptional<TierDataContract.Tier>,
    val nextTier: TierDataContract.Tier? = null,
    val progressTracker: TierDataContract.ProgressTracker? = null,
    val unreadMessageCount: Int,
    var isAvatarDownload: Boolean = false,
)
