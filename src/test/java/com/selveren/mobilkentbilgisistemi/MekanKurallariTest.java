/*
 * Checks, under Robolectric and against the shared local service that the base class starts, how
 * PlaceBL.getPlace fills a Place from the detail reply, including places with no coordinates, no
 * pictures or no record. It also checks a reply that lacks the info and category arrays, served by
 * a one-off HttpServer, and how the detail screen shows a place with no picture, position or
 * address. The last test checks which screen each adapter's card opens. Tests that point
 * "veritabani.servis.url" at another server restore it in finally, so later tests in the same JVM
 * reach the shared service again.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.daimajia.slider.library.SliderLayout;
import com.selveren.mobilkentbilgisistemi.HealtBL.HealtAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceToVisitBL.PlaceToVisitAdapter;
import com.selveren.mobilkentbilgisistemi.TransportBL.TransportAdapter;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules the place screens rest on: PlaceBL.getPlace, the detail screen's slides and icons, the cards' category-or-detail branching. */
@RunWith(RobolectricTestRunner.class)
public class MekanKurallariTest extends ServisTesti {

    @Test
    public void getPlaceFotografVeKoordinatOlsunOlmasin() {
        Place hazar = new PlaceBL().getPlace("57");
        assertEquals("HAZAR GÖLÜ", hazar.getName());
        assertEquals("0424 511 20 10", hazar.getContactPhone());
        assertEquals("Sivrice, Elazığ", hazar.getContactAddress());
        assertEquals("DOĞAL GÜZELLİKLER", hazar.getKategoriID());
        String kok = servis.url().replace("serviceapi/", "img/");
        assertArrayEquals(new String[]{kok + "hazar-1.jpg", kok + "hazar-2.jpg", kok + "hazar-3.jpg"}, hazar.getPictures());
        assertEquals(kok + "hazar-1.jpg", hazar.getImageURL());
        // A delta of 0 requires the coordinate to match the service's number exactly.
        assertEquals(38.4935, hazar.getLatitude(), 0);
        assertEquals(39.4003, hazar.getLongitude(), 0);

        Place orcik = new PlaceBL().getPlace("171"); // no coordinates: the service sends 0
        assertEquals(0, orcik.getLatitude(), 0);
        assertEquals(0, orcik.getLongitude(), 0);
        // A place with one picture still gets a one-element array, not null.
        assertEquals(1, orcik.getPictures().length);

        Place fotografsiz = new PlaceBL().getPlace("180");
        assertEquals("SARAYCIK ÇINARI", fotografsiz.getName());
        // With no pictures, both the array and the image URL stay null rather than becoming empty.
        assertNull(fotografsiz.getPictures());
        assertNull(fotografsiz.getImageURL());

        Place yok = new PlaceBL().getPlace("999"); // no such place: nothing is set
        assertNull(yok.getName());
        assertNull(yok.getPictures());
    }

    /** A reply without the info and category arrays gives a blank place. */
    @Test
    public void getPlaceBilgisizCevaptaBosDoner() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address, so this server cannot
        // clash with the shared service.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            // The result object holds only an empty photo array, with no info or category arrays.
            byte[] b = "{\"result\":[{\"object\":{\"photo\":[]}}]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        // The property is set before the PlaceBL is created and called, so the request reaches
        // this server and not the shared one.
        System.setProperty("veritabani.servis.url", "http://127.0.0.1:" + s.getAddress().getPort() + "/serviceapi/");
        try {
            assertNull(new PlaceBL().getPlace("57").getName());
        } finally {
            // The property is restored before the server stops, even if the assertion fails.
            // Otherwise later tests would call a dead port.
            System.setProperty("veritabani.servis.url", servis.url());
            s.stop(0);
        }
    }

    @Test
    public void fotografsizKonumsuzAdressizMekaninDetayi() {
        // ID goes in as an int extra and TAG is "MEKAN", as the cards' intents carry them.
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("ID", 180).putExtra("NAME", "SARAYCIK ÇINARI").putExtra("TAG", "MEKAN");
        // sayfaBekle blocks until the worker thread has loaded the WebView, so the checks below
        // see the finished screen.
        PlaceDetailActivity d = sayfaBekle(Robolectric.buildActivity(PlaceDetailActivity.class, i).setup().get());
        // A place without pictures still yields one slide in the pager indicator.
        assertEquals(1, ((SliderLayout) d.findViewById(R.id.slider)).getPagerIndicator().getChildCount());
        // INVISIBLE, not GONE: the map and the information block keep their space while hidden.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.imageView_placedetail_map).getVisibility());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.linearLay_place_detail_information).getVisibility());
    }

    /** Builds the adapter over one place {id, name}, clicks its card and returns the intent started. */
    static Intent tikla(BiFunction<Activity, List<Place>, BaseAdapter> yeni, int id, String ad) {
        // A bare Activity hosts the card, so its shadow records whatever activity the click
        // starts.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Place p = new Place();
        p.setId(String.valueOf(id));
        p.setName(ad);
        p.setImageURL("http://127.0.0.1/img/x.jpg");
        // The card needs a real parent view to be built. performClick runs the adapter's own click
        // wiring, which starts the next screen from the host activity.
        yeni.apply(a, Collections.singletonList(p)).getView(0, null, new FrameLayout(a)).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The -1 default makes a missing ID extra fail the comparison instead of passing as 0.
     */
    static void acar(Intent i, Class<?> ekran, int id, String ad) {
        assertEquals(ekran.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getIntExtra("ID", -1));
        assertEquals(ad, i.getStringExtra("NAME"));
    }

    @Test
    public void kartlarKategoriyeYaDaMekaninDetayinaGider() {
        BiFunction<Activity, List<Place>, BaseAdapter> gezi = PlaceToVisitAdapter::new;
        // For some ids the adapter ignores the card's name. Id 42 named "x" opens the list screen
        // titled "CAMİLER VE TÜRBELER", while id 59 keeps its own name "AVMLER".
        acar(tikla(gezi, 42, "x"), PlaceToVisitListActivity.class, 42, "CAMİLER VE TÜRBELER");
        acar(tikla(gezi, 59, "AVMLER"), PlaceToVisitListActivity.class, 59, "AVMLER");
        // Id 144 named "x" opens the detail screen but with the name "KEBAN BARAJI", so some place
        // ids also get a fixed name. Id 101 below keeps "MÜZE".
        acar(tikla(gezi, 144, "x"), PlaceDetailActivity.class, 144, "KEBAN BARAJI");
        acar(tikla(gezi, 101, "MÜZE"), PlaceDetailActivity.class, 101, "MÜZE");
        // The list screen's intent also carries TAG "MEKAN".
        assertEquals("MEKAN", tikla(gezi, 42, "x").getStringExtra("TAG"));

        BiFunction<Activity, List<Place>, BaseAdapter> saglik = HealtAdapter::new;
        // Health ids 13 and 1581 open the health list with fixed titles; id 160 falls through to
        // the detail screen with its own name.
        acar(tikla(saglik, 13, "x"), HealthListActivity.class, 13, "KLİNİKLER");
        acar(tikla(saglik, 1581, "x"), HealthListActivity.class, 1581, "NÖBETÇİ ECZANELER");
        acar(tikla(saglik, 160, "HASTANE"), PlaceDetailActivity.class, 160, "HASTANE");

        BiFunction<Activity, List<Place>, BaseAdapter> ulasim = TransportAdapter::new;
        // In transport, only id 32 opens the list here; id 150 opens the detail screen.
        acar(tikla(ulasim, 32, "x"), TransportListActivity.class, 32, "MİNİBUSLER");
        acar(tikla(ulasim, 150, "HAVALİMANI"), PlaceDetailActivity.class, 150, "HAVALİMANI");
    }
}
