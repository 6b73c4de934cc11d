package com.talronor.clm.mobile.enterprise

import com.github.salomonbrys.kodein.Kodein
import com.talronor.clm.mobileapp.core.coreModule
import com.talronor.clm.mobileapp.core.presentation.BaseApplication

/**
 * The Application both programs extend; its base modules hold the shared core's areas.
 */
open class EnterpriseApplication : BaseApplication() {

    override fun getDependencies(): Array<Kodein.Module> = arrayOf(coreModule, com.talronor.clm.mobileapp.points.pointsModule, com.talronor.clm.mobileapp.offer.offerModule)
}
