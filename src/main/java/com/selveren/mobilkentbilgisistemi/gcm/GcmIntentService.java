/*
 * Turns incoming Google Cloud Messaging intents into a status-bar notification that opens
 * MainActivity. onHandleIntent runs on the IntentService worker thread, reads the message, title
 * and content_id extras and picks the text by message type. It then calls sendNotification, which
 * relies on the id field set just before. sendNotification also records the id and a flag in the
 * "Notification" shared preferences, and completeWakefulIntent is called for every intent.
 */
package com.selveren.mobilkentbilgisistemi.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.selveren.mobilkentbilgisistemi.MainActivity;
import com.selveren.mobilkentbilgisistemi.R;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    NotificationCompat.Builder builder;
    String id;
    private NotificationManager mNotificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        String mesaj = intent.getStringExtra("message");
        String baslik = intent.getStringExtra("title");
        id = intent.getStringExtra("content_id");
        Log.d("mesaj---ID=>>>", String.valueOf(id));
        // Intents with no extras, or of any other message type, produce no notification but still
        // reach the completion call below.
        if (extras != null && !extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                sendNotification("Send error: " + extras.toString(), "");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString(), "");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                sendNotification(mesaj, baslik);
            }
        }
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String msg, String title) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        SharedPreferences prefs = getSharedPreferences("Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously, before the notification is posted, which is acceptable on
        // this worker thread.
        editor.putString("NotificationId", id);
        editor.putInt("isNotification", 1); // 1 = bildirim gönderildi
        editor.commit();
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("ID", id);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward with the new intent
        // instead of stacking another copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so an earlier notification would open with the latest ID.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bIcon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);
        // The vibration array alternates wait and vibrate times in milliseconds: wait 1s, buzz 1s,
        // wait 1s, buzz 1s, wait 1s.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setContentTitle(title)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(bIcon)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        mBuilder.setContentIntent(contentIntent);
        // The constant id makes each new notification replace the previous one instead of
        // stacking.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
