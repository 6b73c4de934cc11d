package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's coordinates (not served here). */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }
}
