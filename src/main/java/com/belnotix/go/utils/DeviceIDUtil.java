package com.belnotix.go.utils;

import android.app.Activity;
import android.provider.Settings;

public class DeviceIDUtil {
    /**
     * This device's id (ANDROID_ID), which the app sends to the server as imei.
     */
    public static String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
