package com.huawei.hms.maps;

import android.content.Context;

/**
 * Stands in for the HMS Maps SDK's MapsInitializer (not served). Only Huawei devices call it (see
 * HuaweiApiAvailability); the stand-in map needs no setting up.
 */
public final class MapsInitializer {
    private MapsInitializer() { }

    public static void initialize(Context context) { }
}
