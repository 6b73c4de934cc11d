package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's marker icon (not served here). */
public final class BitmapDescriptor {
    final int resourceId;
    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
