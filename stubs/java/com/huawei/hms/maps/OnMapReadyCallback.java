package com.huawei.hms.maps;

/** Stands in for the HMS Maps SDK's map-ready callback (not served here). */
public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
