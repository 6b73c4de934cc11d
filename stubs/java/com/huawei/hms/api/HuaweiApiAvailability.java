/*
 * Stands in for HuaweiApiAvailability of Huawei Mobile Services (HMS Core base SDK, com.huawei.hms:base),
 * which is not served here. Only the members the project calls. No device here is a Huawei device, so
 * HMS is reported missing.
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** HMS Core is not installed on the device (the SDK's "service missing" status). */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 when HMS Core can be used; here always SERVICE_MISSING. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
