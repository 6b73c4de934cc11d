/*
 * Implements PlatformProvider with a platform check that always answers false, without consulting
 * device state.
 */
package com.talronor.clm.mobileapp.core.util.platform

import com.talronor.clm.mobileapp.core.util.ActivityWrapper

class GooglePlatformProvider constructor(
    private val activityWrapper: ActivityWrapper
): PlatformProvider {

    override fun isHuawei(): Boolean {
        return false
    }
}
