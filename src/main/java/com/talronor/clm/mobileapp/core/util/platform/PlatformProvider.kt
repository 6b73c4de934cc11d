/*
 * Abstracts one Boolean platform check, answered constantly or from Huawei Mobile Services
 * availability.
 */
package com.talronor.clm.mobileapp.core.util.platform

interface PlatformProvider {
    fun isHuawei(): Boolean
}
