/*
 * Checks PlaceBL.MekanListesi against the shared service. A category's list holds only that
 * category's places, in the service's order. An address where nothing listens gives an empty list
 * rather than an exception.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServisTest extends ServisTesti {

    static List<String> adlar(List<Place> mekanlar) {
        List<String> adlar = new ArrayList<>();
        for (Place p : mekanlar) {
            adlar.add(p.getName());
        }
        return adlar;
    }

    @Test
    public void mekanListesiYalnizcaKategorisininMekanlariniVerir() {
        // assertEquals on lists also checks the order in which the places come back.
        assertEquals(Arrays.asList("MERYEM ANA KİLİSESİ", "AĞIN ESKİ KİLİSE"),
                adlar(new PlaceBL().MekanListesi(String.valueOf(Places.KILISELERID))));
        List<String> camiler = adlar(new PlaceBL().MekanListesi(String.valueOf(Places.CAMILERVETURBELERID)));
        assertEquals(6, camiler.size());
        assertTrue(camiler.contains("HARPUT ULU CAMİİ"));
    }

    @Test
    public void cevapVermeyenServisBosListeVerir() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port that is free, so the request
        // is refused instead of hanging.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("veritabani.servis.url", "http://127.0.0.1:" + port + "/serviceapi/");
        try {
            assertTrue(new PlaceBL().MekanListesi(String.valueOf(Places.KILISELERID)).isEmpty());
        } finally {
            // The property is restored in finally so the other tests still reach the shared
            // service.
            System.setProperty("veritabani.servis.url", servis.url());
        }
    }
}
