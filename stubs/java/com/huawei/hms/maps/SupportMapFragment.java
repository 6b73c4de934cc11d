package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * Stands in for the HMS Maps SDK's map fragment (not served here): without HMS Core (see
 * HuaweiApiAvailability) no map is ever ready; on a Huawei device it hands out its one map on the main
 * thread after the call, as the SDK does.
 */
public class SupportMapFragment extends Fragment {
    private final HuaweiMap map = new HuaweiMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(getContext()) == HuaweiApiAvailability.SUCCESS)
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
