package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

/** Stands in for the HMS Maps SDK's camera moves (not served here). */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return current -> new CameraPosition(target, zoom); }

    public static CameraUpdate newCameraPosition(CameraPosition position) { return current -> position; }

    /**
     * Keeps the current zoom and ignores padding; the HMS SDK zooms to fit the bounds.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return current -> new CameraPosition(bounds.getCenter(), current.zoom); }
}
