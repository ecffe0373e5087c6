/*
 * Checks the place-based screens reached from MainActivity's left menu and from its search menu
 * item. Most tests open a list through menudenAc, read the card counts and the {id, name} tags,
 * and finish with detayiAcar, which clicks a card and checks that the detail heading matches the
 * card's name. sayfa reads the HTML a screen last loaded into a given WebView. Two tests cover
 * failure paths: leaving a screen while it loads, and a service URL that cannot be reached, which
 * is restored in a finally block so later tests reach the test server again.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.selveren.mobilkentbilgisistemi.HealtBL.SentryPharmacy;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.RouteBL.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Places, discover, hotels, agencies, transport, health, food, routes, search and the place map, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MekanIsleriTest extends ServisTesti {

    /** Clicks a left-menu entry of a fresh MainActivity and builds the screen it starts. */
    static <T extends Activity> T menudenAc(int giris, Class<T> ekran) {
        // Each call builds a new MainActivity, so one test's started-activity queue is never
        // shared with another's.
        return ac(anaEkran(), giris, ekran);
    }

    /** The {id, name} tag of card i. */
    static String[] etiket(GridView g, int i) {
        // The cast needs a list card whose tag is a String[]. Cards tagged with a Route or a
        // SentryPharmacy are read directly in their tests.
        return (String[]) kart(g, i).getTag();
    }

    static String sayfa(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void gezilecekYerlerKategoridenDetayaVeHaritaya() {
        PlaceToVisitListActivity kategoriler = menudenAc(R.id.btn_mainMenu_Places_to_Visit, PlaceToVisitListActivity.class);
        GridView g = liste(kategoriler, R.id.gridView_List);
        // The top list has 13 categories. Card 0 opens the same list screen one level deeper.
        assertEquals(13, g.getAdapter().getCount());

        kart(g, 0).performClick(); // CAMİLER VE TÜRBELER
        PlaceToVisitListActivity camiler = acilan(kategoriler, PlaceToVisitListActivity.class);
        GridView c = liste(camiler, R.id.gridView_List);
        assertEquals(6, c.getAdapter().getCount());
        assertEquals("İZZET PAŞA CAMİİ", etiket(c, 0)[1]);

        kart(c, 0).performClick();
        PlaceDetailActivity detay = acilan(camiler, PlaceDetailActivity.class);
        assertEquals("İZZET PAŞA CAMİİ", ((TextView) detay.findViewById(R.id.tv_place_detail_head)).getText().toString());
        assertTrue(sayfa(detay, R.id.webView_place_detail_details).contains("Şehir merkezinin simgesi olan büyük cami."));
        // The pager indicator has one child per slide, so a count of 1 means a single image.
        assertEquals(1, ((SliderLayout) detay.findViewById(R.id.slider)).getPagerIndicator().getChildCount());
        // The information tab replaces the WebView content with the address and phone number. The
        // assertion message prints the page when the check fails.
        detay.findViewById(R.id.linearLay_place_detail_information).performClick();
        String bilgi = sayfa(detay, R.id.webView_place_detail_details);
        assertTrue(bilgi, bilgi.contains("İzzetpaşa Mah., Merkez") && bilgi.contains("0424 218 10 11"));

        // The map icon is visible here, while the food place in the last test has its icon hidden.
        assertEquals(View.VISIBLE, detay.findViewById(R.id.imageView_placedetail_map).getVisibility());
        detay.findViewById(R.id.imageView_placedetail_map).performClick();
        MapActivity harita = acilan(detay, MapActivity.class);
        // The first child of the map view is read as the marker's TextView.
        TextView isaret = (TextView) ((android.view.ViewGroup) harita.findViewById(R.id.mapView)).getChildAt(0);
        assertEquals("İZZET PAŞA CAMİİ", isaret.getText().toString());

        // Back on the top list, card 7 has no sub-list and opens a detail directly, which has 3
        // slides.
        kart(g, 7).performClick(); // HAZAR GÖLÜ opens its detail directly
        PlaceDetailActivity hazar = acilan(kategoriler, PlaceDetailActivity.class);
        assertEquals(3, ((SliderLayout) hazar.findViewById(R.id.slider)).getPagerIndicator().getChildCount());
        assertTrue(sayfa(hazar, R.id.webView_place_detail_details).contains("tektonik göl"));
    }

    /** Clicks card i and checks that the detail screen it opens is that place's. */
    static PlaceDetailActivity detayiAcar(Activity a, GridView g, int i) {
        // The name is read from the list card's tag before the click, because the check compares
        // the detail against that card.
        String ad = etiket(g, i)[1];
        kart(g, i).performClick();
        PlaceDetailActivity detay = acilan(a, PlaceDetailActivity.class);
        assertEquals(ad, ((TextView) detay.findViewById(R.id.tv_place_detail_head)).getText().toString());
        return detay;
    }

    @Test
    public void kesfetIlceninMekanlariIlceninRengiyle() {
        DiscoverMainListActivity ilceler = menudenAc(R.id.btn_mainMenu_Discover, DiscoverMainListActivity.class);
        ilceler.findViewById(R.id.btn_mainMenu_Palu).performClick();
        DiscoverListActivity palu = acilan(ilceler, DiscoverListActivity.class);
        GridView g = liste(palu, R.id.gridView_discover_List);
        assertEquals(2, g.getAdapter().getCount());
        assertEquals("PALU KALESİ", etiket(g, 0)[1]);
        // The district's colour must appear both on the panel and on card 1's colour strip.
        int renk = palu.getResources().getColor(R.color.palu);
        assertEquals(renk, ((ColorDrawable) palu.findViewById(R.id.linearLay_discover_color_panel).getBackground()).getColor());
        assertEquals(renk, ((ColorDrawable) kart(g, 1).findViewById(R.id.grid_view_card_item_color).getBackground()).getColor());
        detayiAcar(palu, g, 1);
    }

    /** Leaving the screen while it loads closes its loading dialog. */
    @Test
    public void kesfetYuklenirkenKapanincaDiyalogKapanir() {
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("ID", Places.PALUID).putExtra("NAME", "PALU");
        // The activity is destroyed straight after setup, while its content is still loading.
        Robolectric.buildActivity(DiscoverListActivity.class, i).setup().destroy();
        // The latest dialog is the loading dialog, and destroying the activity must have dismissed
        // it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oteller() {
        HotelListActivity a = menudenAc(R.id.btn_mainMenu_Hotel, HotelListActivity.class);
        GridView g = liste(a, R.id.gridView_List);
        assertEquals(3, g.getAdapter().getCount());
        detayiAcar(a, g, 0);
    }

    @Test
    public void acentalar() {
        AgencyListActivity a = menudenAc(R.id.btn_mainMenu_agency, AgencyListActivity.class);
        GridView g = liste(a, R.id.gridView_List);
        assertEquals(2, g.getAdapter().getCount());
        detayiAcar(a, g, 1);
    }

    @Test
    public void ulasimTurleriVeAraclar() {
        TransportListActivity a = menudenAc(R.id.btn_mainMenu_transport, TransportListActivity.class);
        GridView g = liste(a, R.id.gridView_List);
        assertEquals(3, g.getAdapter().getCount());
        // Each row holds a transport type name and the name of the first vehicle listed under it.
        String[][] turler = {{"OTOBÜSLER", "HAT 1 ÜNİVERSİTE - ÇARŞI"}, {"TAKSİ", "ÇARŞI TAKSİ"}, {"MİNİBUSLER", "SİVRİCE MİNİBÜSLERİ"}};
        TransportListActivity tur = null;
        GridView t = null;
        // Each type card opens another TransportListActivity with 2 vehicles. tur and t keep the
        // last list opened, the minibus one, for the detail check after the loop.
        for (int i = 0; i < 3; i++) {
            assertEquals(turler[i][0], etiket(g, i)[1]);
            kart(g, i).performClick();
            tur = acilan(a, TransportListActivity.class);
            t = liste(tur, R.id.gridView_List);
            assertEquals(2, t.getAdapter().getCount());
            assertEquals(turler[i][1], etiket(t, 0)[1]);
        }
        detayiAcar(tur, t, 1);
    }

    @Test
    public void saglikHastanelerVeNobetciEczaneler() {
        HealthListActivity a = menudenAc(R.id.btn_mainMenu_Health, HealthListActivity.class);
        GridView g = liste(a, R.id.gridView_healt_List);
        assertEquals(4, g.getAdapter().getCount());
        kart(g, 0).performClick();
        HealthListActivity hastaneler = acilan(a, HealthListActivity.class);
        GridView h = liste(hastaneler, R.id.gridView_healt_List);
        assertEquals(2, h.getAdapter().getCount());
        assertEquals("FETHİ SEKİN ŞEHİR HASTANESİ", etiket(h, 0)[1]);

        kart(g, 3).performClick();
        HealthListActivity nobetciler = acilan(a, HealthListActivity.class);
        GridView n = liste(nobetciler, R.id.gridView_healt_List);
        // Only a count above zero is checked, because the exact count depends on the weekday.
        assertTrue(n.getAdapter().getCount() > 0); // the data has an on-duty pharmacy every weekday
        View kart = kart(n, 0);
        // A pharmacy card carries its SentryPharmacy as the tag. It is read before the click so
        // the detail page can be compared against it.
        SentryPharmacy e = (SentryPharmacy) kart.getTag();
        kart.performClick();
        SentryPharmacyDetailActivity d = acilan(nobetciler, SentryPharmacyDetailActivity.class);
        String s = sayfa(d, R.id.webView);
        // The detail page must contain the pharmacy's address and phone number taken from the
        // card's tag.
        assertTrue(s, e.getSentryPharmacyName().endsWith("ECZANESİ") && s.contains(e.getSentryPharmacyAdress())
                && s.contains(e.getSentryPharmacyPho()) && e.getSentryPharmacyPho().startsWith("0424"));
    }

    @Test
    public void yemekSekmeleri() {
        FoodListActivity a = menudenAc(R.id.btn_mainMenu_Food, FoodListActivity.class);
        // The food screen uses the multimedia grid id. The Pictures and Videos tabs swap the
        // content of this same grid, which the tags read after each click show.
        GridView g = liste(a, R.id.gridView_multimedia_List);
        assertEquals(3, g.getAdapter().getCount());
        assertEquals("HARPUT KÖFTESİ", etiket(g, 0)[1]);
        a.findViewById(R.id.linearLay_Pictures).performClick();
        assertEquals(3, g.getAdapter().getCount());
        assertEquals("KÖFTECİ ÖMER USTA", etiket(g, 0)[1]);
        a.findViewById(R.id.linearLay_Videos).performClick();
        assertEquals("ORCİK", etiket(g, 1)[1]);
    }

    @Test
    public void rotalarKategoriSecimiVeSiraliMekanlar() {
        RouteListActivity a = menudenAc(R.id.btn_mainMenu_Routes, RouteListActivity.class);
        GridView g = liste(a, R.id.gridView_route_List);
        TextView kategori = a.findViewById(R.id.tv_route_catName);
        // The screen opens on the TARİH ROTALARI category with 2 routes.
        assertEquals("TARİH ROTALARI", kategori.getText().toString());
        assertEquals(2, g.getAdapter().getCount());

        a.findViewById(R.id.relativeLay_btn_kategori).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, popup.getMenu().size());
        // Calling the popup's listener directly with item 1 selects the second category without
        // the popup being shown.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals("DOĞA ROTALARI", kategori.getText().toString());
        assertEquals(2, g.getAdapter().getCount());
        // Route cards carry a Route object as the tag, not a String[].
        assertEquals("HAZAR VE HAZARBABA", ((Route) kart(g, 0).getTag()).getTitle());

        kart(g, 0).performClick();
        RoutePlaceListActivity rota = acilan(a, RoutePlaceListActivity.class);
        GridView r = liste(rota, R.id.gridView_List);
        assertEquals(3, r.getAdapter().getCount());
        assertEquals("HAZAR BALIK EVİ", etiket(r, 2)[1]);
        // Card 2's logo text is "3", so the stops are numbered from 1 in route order.
        assertEquals("3", ((TextView) kart(r, 2).findViewById(R.id.grid_view_card_item_nameLogoText)).getText().toString());
        detayiAcar(rota, r, 0);
    }

    /** With no service the routes screen opens without categories and stays open. */
    @Test
    public void rotalarServisYokkenAcikKalir() {
        // Port 1 on localhost normally has no listener, so the service requests fail.
        System.setProperty("veritabani.servis.url", "http://127.0.0.1:1/serviceapi/");
        try {
            RouteListActivity a = Robolectric.buildActivity(RouteListActivity.class).setup().get();
            // The test waits for the loading dialog to close after the failure. The screen must
            // then still be open.
            bekle(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(a.isFinishing());
        } finally {
            // The finally block restores the URL even when an assertion fails, so later tests
            // reach the test server.
            System.setProperty("veritabani.servis.url", servis.url());
        }
    }

    @Test
    public void aramaAdParcasiylaBulurEslesmeyenBosKalir() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Search is opened from the options menu rather than the left menu.
        shadowOf(main).clickMenuItem(R.id.menu_search);
        SearchPlaceActivity a = acilan(main, SearchPlaceActivity.class);
        EditText kutu = a.findViewById(R.id.editText_search);
        kutu.setText("kale");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would. For "kale" it returns 4 places.
        kutu.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GridView g = liste(a, R.id.gridView_search);
        assertEquals(4, g.getAdapter().getCount());
        assertEquals("HARPUT KALESİ", etiket(g, 0)[1]);
        detayiAcar(a, g, 0);

        // A search with no match replaces the adapter after the query, so the test waits for a new
        // adapter object instead of reading the old one's count.
        android.widget.ListAdapter onceki = g.getAdapter();
        kutu.setText("zzz");
        kutu.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        bekle(() -> g.getAdapter() != onceki);
        assertEquals(0, g.getAdapter().getCount());
    }

    @Test
    public void koordinatiOlmayanMekandaHaritaSimgesiGizli() {
        FoodListActivity a = menudenAc(R.id.btn_mainMenu_Food, FoodListActivity.class);
        PlaceDetailActivity d = detayiAcar(a, liste(a, R.id.gridView_multimedia_List), 0);
        // This food place's detail keeps the map icon INVISIBLE, while a place with coordinates
        // shows it.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.imageView_placedetail_map).getVisibility());
    }
}
