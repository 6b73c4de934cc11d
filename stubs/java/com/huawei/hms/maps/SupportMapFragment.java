package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

/** Stands in for the HMS Maps SDK's map fragment (not served here): without HMS Core no map is ever ready. */
public class SupportMapFragment extends Fragment {
    public void getMapAsync(OnMapReadyCallback callback) { }
}
