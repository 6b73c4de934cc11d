package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's marker options (not served here). */
public class MarkerOptions {
    private LatLng position = new LatLng(0, 0);
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions clusterable(boolean clusterable) { return this; }
    public LatLng getPosition() { return position; }
}
