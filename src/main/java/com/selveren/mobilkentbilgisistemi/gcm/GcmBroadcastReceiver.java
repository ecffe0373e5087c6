package com.selveren.mobilkentbilgisistemi.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the push message and hands it to GcmIntentService, holding a wake lock until the
 * service calls completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setComponent(new ComponentName(context, GcmIntentService.class));
        startWakefulService(context, intent);
        setResultCode(Activity.RESULT_OK);
    }
}
