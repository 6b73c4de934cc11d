package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

/** Stands in for the HMS Maps SDK's camera move (not served here): the camera it leads to. */
public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
