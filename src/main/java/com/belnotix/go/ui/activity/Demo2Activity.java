/*
 * Activity that, on creation, does nothing beyond writing five identical info-level log entries.
 */
package com.belnotix.go.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Demo2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super.onCreate is required, because Android throws if an Activity subclass skips
        // it.
        super.onCreate(savedInstanceState);
        Log.i("tag", "tag");
        Log.i("tag", "tag");
        Log.i("tag", "tag");
        Log.i("tag", "tag");
        Log.i("tag", "tag");
    }
}
