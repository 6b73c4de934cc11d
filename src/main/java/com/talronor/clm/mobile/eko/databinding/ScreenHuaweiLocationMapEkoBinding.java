/*
 * Wraps the Huawei location map screen layout, whose root is an EkoHuaweiLocationMapScreen and
 * which exposes no child views. inflate builds the view and hands it to bind, which only checks
 * for null and casts.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.location.huawei.EkoHuaweiLocationMapScreen;

public final class ScreenHuaweiLocationMapEkoBinding implements ViewBinding {
    @NonNull
    private final EkoHuaweiLocationMapScreen rootView;

    private ScreenHuaweiLocationMapEkoBinding(@NonNull EkoHuaweiLocationMapScreen rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EkoHuaweiLocationMapScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenHuaweiLocationMapEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenHuaweiLocationMapEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent by hand only when attachToParent is true, in
        // which case parent must be non-null.
        View root = inflater.inflate(R.layout.screen_huawei_location_map_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenHuaweiLocationMapEkoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an EkoHuaweiLocationMapScreen; no child
        // lookups are done, so any layout with such a root binds.
        return new ScreenHuaweiLocationMapEkoBinding((EkoHuaweiLocationMapScreen) rootView);
    }
}
