package com.selveren.mobilkentbilgisistemi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import kentservisi.KentServisi;

import org.junit.BeforeClass;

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
