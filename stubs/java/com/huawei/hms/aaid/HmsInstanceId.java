package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

/**
 * Stands in for the Huawei HMS push SDK's HmsInstanceId (not served). Without HMS Core (see
 * HuaweiApiAvailability) asking for a push token fails as it does on such a device; on a Huawei device
 * the token is "hms-test-token".
 */
public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == HuaweiApiAvailability.SUCCESS)
            return "hms-test-token";
        throw new ApiException("HMS Core is not available");
    }
}
