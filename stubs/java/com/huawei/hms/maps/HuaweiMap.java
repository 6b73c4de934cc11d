package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the HMS Maps SDK's map (not served here): keeps its markers, camera and settings
 * without drawing; only a Huawei device hands one out (SupportMapFragment, see HuaweiApiAvailability).
 * getMarkers() and click(marker) stand for what a user sees and taps on the map (for tests).
 */
public class HuaweiMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return cameraPosition; }
    /**
     * Does nothing here; the HMS SDK insets the map's controls and camera by this padding.
     */
    public void setPadding(int left, int top, int right, int bottom) { }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    /**
     * The listener is dropped here, so map taps reach nobody; the SDK keeps it and calls it on
     * taps.
     */
    public void setOnMapClickListener(OnMapClickListener listener) { }
    public void setMarkersClustering(boolean clustering) { }
    public void moveCamera(CameraUpdate update) { cameraPosition = update.apply(cameraPosition); }
    /**
     * Moves at once and never calls the callback; the SDK animates over durationMs and then calls
     * onFinish or onCancel.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) { moveCamera(update); }
    public void clear() { markers.clear(); }

    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    /** A tap on the marker: the marker listener hears it. */
    public boolean click(Marker marker) { return markerClickListener != null && markerClickListener.onMarkerClick(marker); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public static class UiSettings {
        private boolean zoomControls, myLocationButton, mapToolbar, rotateGestures;
        public boolean isZoomControlsEnabled() { return zoomControls; }
        public void setZoomControlsEnabled(boolean v) { zoomControls = v; }
        public boolean isMyLocationButtonEnabled() { return myLocationButton; }
        public void setMyLocationButtonEnabled(boolean v) { myLocationButton = v; }
        public boolean isMapToolbarEnabled() { return mapToolbar; }
        public void setMapToolbarEnabled(boolean v) { mapToolbar = v; }
        public boolean isRotateGesturesEnabled() { return rotateGestures; }
        public void setRotateGesturesEnabled(boolean v) { rotateGestures = v; }
    }
}
