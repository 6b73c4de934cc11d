package com.talronor.clm.mobile.enterprise

import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.Kodein
import com.talronor.clm.mobileapp.core.coreModule
import com.talronor.clm.mobileapp.core.presentation.BaseApplication

/**
 * The Application both programs extend; its base modules hold the shared core's areas.
 */
open class EnterpriseApplication : BaseApplication() {

    /** The activity wrapper follows the activities from the first one on (the router takes the activity it holds). */
    override fun onCreate() {
        super.onCreate()
        kodein.instance<ActivityWrapper>()
    }

    override fun getDependencies(): Array<Kodein.Module> = arrayOf(
        coreModule, com.talronor.clm.mobileapp.points.pointsModule, com.talronor.clm.mobileapp.member.memberModule,
        com.talronor.clm.mobileapp.fulfillment.fulfillmentModule, com.talronor.clm.mobileapp.cms.cmsModule,
        com.talronor.clm.mobileapp.enrollment.enrollmentModule, com.talronor.clm.mobileapp.login.loginModule,
        com.talronor.clm.mobileapp.transaction.transactionModule, com.talronor.clm.mobileapp.location.locationModule,
        com.talronor.clm.mobileapp.media.mediaModule, com.talronor.clm.mobileapp.ocr.ocrModule,
        com.talronor.clm.mobileapp.communication.communicationModule,
        com.talronor.clm.mobileapp.offer.offerModule,
        com.talronor.clm.mobileapp.click_and_collect.clickAndCollectModule,
        com.talronor.clm.mobileapp.household.householdModule,
        com.talronor.clm.mobileapp.redemption.lottery.lotteryModule, com.talronor.clm.mobileapp.redemption.redemptionModule,
        com.talronor.clm.mobileapp.content.contentModule,
        com.talronor.clm.mobileapp.core.dashboardModule,
        com.talronor.clm.mobileapp.payments.paymentModule,
        com.talronor.clm.mobileapp.core.searchModule
    )
}
