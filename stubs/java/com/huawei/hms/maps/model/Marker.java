package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's marker (not served here). */
public class Marker {
    private final LatLng position;
    private Object tag;

    public Marker(LatLng position) { this.position = position; }
    public LatLng getPosition() { return position; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
