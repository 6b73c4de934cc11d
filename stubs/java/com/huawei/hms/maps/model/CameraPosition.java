/*
 * Holds only target and zoom; the real SDK's class also has tilt and bearing.
 */
package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's camera position (not served here). */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) { this.target = target; this.zoom = zoom; }

    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom;
        public Builder zoom(float zoom) { this.zoom = zoom; return this; }
        public Builder target(LatLng target) { this.target = target; return this; }
        public CameraPosition build() { return new CameraPosition(target, zoom); }
    }
}
