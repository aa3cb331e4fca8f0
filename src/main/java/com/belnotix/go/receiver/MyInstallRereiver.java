/*
 * Broadcast receiver that only logs the incoming action and, when extras exist, the referrer
 * extra.
 */
package com.belnotix.go.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MyInstallRereiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("install",intent.getAction());
        Bundle extras = intent.getExtras();
        if(null!=extras){
            String referrer = extras.getString("referrer");
            // String.valueOf turns a missing referrer into the text null rather than failing.
            Log.e("install",String.valueOf(referrer));
        }
    }
}
