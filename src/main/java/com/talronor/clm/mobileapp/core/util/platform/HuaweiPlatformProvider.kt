package com.talronor.clm.mobileapp.core.util.platform

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.huawei.hms.api.HuaweiApiAvailability

class HuaweiPlatformProvider constructor(
    private val activityWrapper: ActivityWrapper
): PlatformProvider {

    // Without an activity the device is assumed to be Huawei; otherwise HMS availability decides.
    override fun isHuawei(): Boolean {
        activityWrapper.activity?.applicationContext?.let {
            // The inner return exits isHuawei itself, since let is inline; a status other than 0
            // means HMS is unusable here.
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(it).let { status ->
                if(status != 0) {
                    return false
                }
            }
        }
        return true
    }
}
