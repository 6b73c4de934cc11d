package com.huawei.agconnect;

import android.content.Context;

/**
 * Stands in for Huawei AGConnect's AGConnectOptionsBuilder (not served): the app's AGConnect
 * settings. This build has no agconnect-services.json, so every setting is absent (null).
 */
public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }

    public static class AGConnectOptions {
        public String getString(String path) {
            return null;
        }
    }
}
