package com.huawei.hms.maps;

import android.content.Context;

/**
 * Stands in for the HMS Maps SDK's MapsInitializer (not served). Only Huawei devices call it, and no
 * device here is one (see HuaweiApiAvailability), so there is no map SDK to set up.
 */
public final class MapsInitializer {
    private MapsInitializer() { }

    public static void initialize(Context context) { }
}
