/*
 * Application entry point that publishes itself as a static instance, then runs app
 * initialization, preferences setup and crash reporting, in that order.
 */
package com.belnotix.go.ui;

import init.AppInitializer;
import utils.SpHelper;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public class CashGoApplication extends Application{
    /**
     * Null until onCreate runs.
     */
    public static CashGoApplication instance;
    public static CashGoApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.init(this);
        SpHelper.getInstance().init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
