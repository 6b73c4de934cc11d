package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stands in for the Huawei HMS push SDK's HmsMessageService (not served): the service the host
 * starts and hands new push tokens and messages to. No Huawei push reaches this machine, so only a
 * test or run calls onNewToken/onMessageReceived, as the host would.
 */
public class HmsMessageService extends Service {

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
