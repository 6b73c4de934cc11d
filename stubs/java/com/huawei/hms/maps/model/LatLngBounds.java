package com.huawei.hms.maps.model;

/** Stands in for the HMS Maps SDK's bounds (not served here): the box around the points included. */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) { this.southwest = southwest; this.northeast = northeast; }

    public LatLng getCenter() { return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2); }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        /**
         * With no point included, build() returns this inverted box in this stub, while HMS throws
         * instead.
         */
        private double south = 90, west = 180, north = -90, east = -180;
        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude); north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude); east = Math.max(east, point.longitude);
            return this;
        }
        public LatLngBounds build() { return new LatLngBounds(new LatLng(south, west), new LatLng(north, east)); }
    }
}
