package com.talronor.clm.mobileapp.communication.data.model

/** The body that registers the device's push token for the member. */
data class NotificationTokenBody(val token: String, val mobileSystem: String = MOBILE_SYSTEM_ANDROID) {
    companion object {
        const val MOBILE_SYSTEM_ANDROID = "ANDROID"
        const val MOBILE_SYSTEM_HUAWEI = "HUAWEI"
    }
}
