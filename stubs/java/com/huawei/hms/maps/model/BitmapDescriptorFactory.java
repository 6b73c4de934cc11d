package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's marker icons (not served here). */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() { }
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
