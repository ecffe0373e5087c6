package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import kentservisi.KentServisi;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/** Test base: starts the service stand-in on 127.0.0.1 and points the app at it. */
public abstract class ServisTesti {
    static KentServisi servis;

    @BeforeClass
    public static void servisiBaslat() throws Exception {
        if (servis == null) {
            servis = KentServisi.baslat();
        }
        System.setProperty("veritabani.servis.url", servis.url());
    }

    static MainActivity anaEkran() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view on the screen and builds the screen it starts, which must be of the given class. */
    static <T extends Activity> T ac(Activity ekran, int id, Class<T> sinif) {
        ekran.findViewById(id).performClick();
        return acilan(ekran, sinif);
    }

    /** Builds the next screen the given screen started; it must be of the given class. A detail screen is waited for. */
    static <T extends Activity> T acilan(Activity ekran, Class<T> sinif) {
        Intent i = shadowOf(ekran).getNextStartedActivity();
        assertEquals(sinif.getName(), i.getComponent().getClassName());
        return sayfaBekle(Robolectric.buildActivity(sinif, i).setup().get());
    }

    /** A detail screen fetches on a worker thread: waits until it has put its page in its WebView. */
    static <T extends Activity> T sayfaBekle(T ekran) {
        WebView w = (WebView) ekran.findViewById(R.id.webView_place_detail_details);
        if (w != null) {
            bekle(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
        }
        return ekran;
    }

    interface Adim {
        void at() throws Exception;
    }

    /**
     * Takes the step with the app pointed at a service that takes connections and never answers (a slow
     * network), and returns how long the step took. After 10 s, or once the step is done, the connections are
     * dropped; the requests then fail, and what the screens do about it runs on the main looper before this returns.
     */
    static long yavasAgda(Adim adim) throws Exception {
        ServerSocket yavas = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Timer bekci = new Timer(true);
        bekci.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    yavas.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }, 10000);
        System.setProperty("veritabani.servis.url", "http://127.0.0.1:" + yavas.getLocalPort() + "/serviceapi/");
        long bas = System.currentTimeMillis();
        try {
            adim.at();
            return System.currentTimeMillis() - bas;
        } finally {
            bekci.cancel();
            yavas.close();
            System.setProperty("veritabani.servis.url", servis.url());
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The grid once its worker has handed it an adapter. */
    static GridView liste(Activity ekran, int id) {
        GridView g = (GridView) ekran.findViewById(id);
        bekle(() -> g.getAdapter() != null);
        return g;
    }

    /** The card the grid shows at the position, as its adapter builds it (with its click wiring). */
    static View kart(GridView g, int konum) {
        return g.getAdapter().getView(konum, null, g);
    }

    /** Runs the main looper until the condition holds (the screens load on worker threads). */
    static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 10000;
        while (!kosul.getAsBoolean()) {
            if (System.currentTimeMillis() > son) {
                throw new AssertionError("zaman aşımı");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
