/*
 * Sends a push message through the whole path and checks the notification it posts and what that
 * notification opens. ilet broadcasts the message and checks that the receiver started
 * GcmIntentService under a held wake lock. It then runs the service and waits until the lock is
 * released. bildirimHaberiAcar follows the notification's content intent into MainActivity, which
 * starts the news list and then the detail, and checks that the stored "isNotification" flag is
 * set by the service and cleared by the detail screen. iletiTurleri checks the text posted for
 * each message_type.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;

import com.selveren.mobilkentbilgisistemi.gcm.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** Push message: receiver, service, notification, and the news it opens on the next start. */
@RunWith(RobolectricTestRunner.class)
public class BildirimTest extends ServisTesti {

    @Test
    public void bildirimHaberiAcar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric registers the manifest's receivers without their android:permission, so the sender's
        // c2dm SEND permission is not asked for here.
        Intent mesaj = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "Harput'ta restorasyon tamamlandı").putExtra("title", "Haber").putExtra("content_id", "1");
        ilet(app, mesaj);
        // get(0) reads the first notification the manager holds, which in this test is the one the
        // message just posted.
        Notification n = shadowOf(bildirimler(app)).getAllNotifications().get(0);
        assertEquals("Haber", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Harput'ta restorasyon tamamlandı", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The service stores 1 under "isNotification" in the "Notification" preferences. The
        // default of 0 makes a missing value fail the check.
        SharedPreferences prefs = app.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("isNotification", 0));

        // Sending the pending intent acts like a tap on the notification, and the activity start
        // it causes is recorded on the application's shadow.
        n.contentIntent.send();
        Intent acilis = shadowOf(app).getNextStartedActivity();
        // MainActivity is built with the notification's own intent, so its setup sees the extras
        // that carry the news id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, acilis).setup().get();
        // The list, then the detail on top of it (Robolectric gives the latest start first).
        Intent detay = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detay.getComponent().getClassName());
        assertEquals("1", detay.getStringExtra("ID"));
        assertEquals(NewsListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        sayfaBekle(Robolectric.buildActivity(NewsDetailActivity.class, detay).setup().get());
        // Loading the detail resets the flag to 0. The default of 1 makes an unset key fail here
        // rather than pass.
        assertEquals(0, prefs.getInt("isNotification", 1));
        // With the flag cleared, a fresh MainActivity starts nothing, so the news opens only once
        // for each message.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    static NotificationManager bildirimler(Context c) {
        return (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Broadcasts the message; the receiver starts the service under a wake lock, which the service frees at its end. */
    static void ilet(Application app, Intent mesaj) {
        app.sendBroadcast(mesaj);
        // The receiver runs on the main looper, so the looper must be idled before the started
        // service can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent servis = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), servis.getComponent().getClassName());
        PowerManager.WakeLock kilit = ShadowPowerManager.getLatestWakeLock();
        assertTrue(kilit.isHeld());
        // startCommand(0, 1) runs the service on the message. bekle then polls until the lock is
        // released, because a check made straight after could run before the service ends.
        Robolectric.buildIntentService(GcmIntentService.class, servis).create().startCommand(0, 1);
        bekle(() -> !kilit.isHeld());
    }

    /** GCM's error types are shown with the extras; a type the service doesn't know posts nothing. */
    @Test
    public void iletiTurleri() {
        Application app = RuntimeEnvironment.getApplication();
        // Each pair holds a message_type and the prefix its notification text must start with.
        // Only the start is compared because the rest of the text comes from the extras.
        String[][] turler = {{"send_error", "Send error: "}, {"deleted_messages", "Deleted messages on server: "}};
        for (String[] tur : turler) {
            ilet(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", tur[0]));
            Notification n = shadowOf(bildirimler(app)).getAllNotifications().get(0);
            assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(tur[1]));
        }
        // The manager is cleared first, so the empty check below sees only what the unknown type
        // posted.
        bildirimler(app).cancelAll();
        ilet(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "bilinmeyen"));
        assertTrue(shadowOf(bildirimler(app)).getAllNotifications().isEmpty());
    }
}
