/*
 * Stands in for HuaweiApiAvailability of Huawei Mobile Services (HMS Core base SDK, com.huawei.hms:base),
 * which is not served here. Only the members the project calls. No device here is a Huawei device, so
 * HMS is reported missing, unless the system property clm.stub.huawei=true asks this machine to play a
 * Huawei device with HMS Core (the other HMS stand-ins follow the same answer).
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** HMS Core can be used (the SDK's success status). */
    public static final int SUCCESS = 0;

    /** HMS Core is not installed on the device (the SDK's "service missing" status). */
    public static final int SERVICE_MISSING = 1;

    /** The setting that makes this machine a Huawei device; off by default. */
    public static final String HUAWEI_DEVICE_PROPERTY = "clm.stub.huawei";

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** SUCCESS when HMS Core can be used (the setting on), else SERVICE_MISSING. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return Boolean.getBoolean(HUAWEI_DEVICE_PROPERTY) ? SUCCESS : SERVICE_MISSING;
    }
}
