/*
 * Walks the folk culture, things to do, weather, smart map and travel planner screens from
 * MainActivity. It checks titles, forecast fields, map markers and a generated plan. Folk culture
 * items and to-do items both open PlaceDetailActivity, told apart by the TAG extra, and sayfa
 * reads the HTML that screen loaded into its WebView. The planner test goes through both
 * validation toasts before it builds a plan, and then checks the plan's stops in order.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Folk culture, things to do, weather, smart map and travel planner, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class KulturHavaHaritaGeziTest extends IcerikTesti {

    @Test
    public void halkKulturuKategorisiVeAyrintisi() {
        FolkCultureMainListActivity menu = ac(anaEkran(), R.id.btn_mainMenu_folk_culture, FolkCultureMainListActivity.class);
        FolkCultureListActivity efsaneler = ac(menu, R.id.btn_folk_efsaneler, FolkCultureListActivity.class);
        GridView g = liste(efsaneler, R.id.gridView_folk_culture_List);
        assertEquals(2, g.getAdapter().getCount());
        kart(g, 0).performClick();
        PlaceDetailActivity ayrinti = acilan(efsaneler, PlaceDetailActivity.class);
        // The TAG extra tells PlaceDetailActivity which kind of content it shows. Here it is the
        // folk culture value.
        assertEquals("HALK KULTURU", ayrinti.getIntent().getStringExtra("TAG"));
        assertEquals("SÜT KALE EFSANESİ", metin(ayrinti, R.id.tv_place_detail_head));
        // Only a substring of the loaded HTML is checked, which is enough to show that the chosen
        // legend's text was loaded.
        assertTrue(sayfa(ayrinti).contains("harcının su yerine sütle karıldığı"));
    }

    @Test
    public void yapilacaklarVeAyrintisi() {
        ToDoListActivity yapilacaklar = ac(anaEkran(), R.id.btn_mainMenu_things_to_do, ToDoListActivity.class);
        GridView g = liste(yapilacaklar, R.id.gridView_List);
        assertEquals(4, g.getAdapter().getCount());
        kart(g, 1).performClick();
        PlaceDetailActivity ayrinti = acilan(yapilacaklar, PlaceDetailActivity.class);
        assertEquals("YAPILACAKLAR", ayrinti.getIntent().getStringExtra("TAG"));
        assertEquals("HAZAR'DA TEKNE TURU", metin(ayrinti, R.id.tv_place_detail_head));
        assertTrue(sayfa(ayrinti).contains("batık şehrin üzerinden"));
    }

    @Test
    public void havaDurumuBesGun() {
        WeatherActivity hava = ac(anaEkran(), R.id.btn_mainMenu_weather, WeatherActivity.class);
        // The fields are filled after the screen opens, so the test waits for the fifth day's
        // maximum before it reads any field.
        bekle(() -> !metin(hava, R.id.tv_max_5).isEmpty());
        assertEquals("Güneşli", metin(hava, R.id.tv_havadurumu_1));
        assertEquals("22", metin(hava, R.id.tv_max_1));
        int[] gunler = {R.id.tv_gun_2, R.id.tv_gun_3, R.id.tv_gun_4, R.id.tv_gun_5};
        int[] enCok = {R.id.tv_max_2, R.id.tv_max_3, R.id.tv_max_4, R.id.tv_max_5};
        int[] enAz = {R.id.tv_min_2, R.id.tv_min_3, R.id.tv_min_4, R.id.tv_min_5};
        // The expected maxima and minima for days 2 to 5, in the same order as the id arrays.
        String[] max = {"20", "15", "17", "21"}, min = {"10", "8", "7", "9"};
        for (int i = 0; i < 4; i++) {
            // Strip day i+2 is today plus i+1 days, written as the full Turkish weekday name;
            // Monday, for example, must read "Pazartesi".
            assertEquals(LocalDate.now().plusDays(i + 1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.forLanguageTag("tr")),
                    metin(hava, gunler[i]));
            assertEquals(max[i], metin(hava, enCok[i]));
            assertEquals(min[i], metin(hava, enAz[i]));
        }
    }

    /** The forecast and a to-do's detail fetch off the main thread; a forecast that doesn't come leaves the screen open and empty. */
    @Test
    public void havaVeAyrintiYavasAgdaBeklemez() throws Exception {
        MainActivity main = anaEkran();
        WeatherActivity[] hava = new WeatherActivity[1];
        // Building the weather screen must return below 5000 on a slow network. The screen must
        // then stay open, with its first maximum still empty.
        assertTrue(yavasAgda(() -> hava[0] = ac(main, R.id.btn_mainMenu_weather, WeatherActivity.class)) < 5000);
        assertFalse(hava[0].isFinishing());
        assertEquals("", metin(hava[0], R.id.tv_max_1));

        // The ID goes in as an int extra here, unlike the string ID the news detail gets. The TAG
        // makes the screen a to-do detail.
        Intent yapilacak = new Intent(main, PlaceDetailActivity.class).putExtra("ID", 2).putExtra("NAME", "x").putExtra("TAG", "YAPILACAKLAR");
        // Setting up the to-do detail must also return below 5000 while the network is slow.
        assertTrue(yavasAgda(() -> Robolectric.buildActivity(PlaceDetailActivity.class, yapilacak).setup()) < 5000);
    }

    @Test
    public void akilliHaritaBugunkuEtkinlikler() {
        SmartMapActivity harita = ac(anaEkran(), R.id.btn_mainMenu_Map, SmartMapActivity.class);
        MapView mapView = (MapView) harita.findViewById(R.id.mapView);
        // The MapView's children are read as TextViews carrying the marker titles. The test waits
        // until at least one has been added.
        bekle(() -> mapView.getChildCount() > 0);
        Set<String> isaretler = new HashSet<>();
        for (int i = 0; i < mapView.getChildCount(); i++) isaretler.add(((TextView) mapView.getChildAt(i)).getText().toString());
        // Set equality ignores the order of the markers, so only the six titles must match.
        assertEquals(new HashSet<>(Arrays.asList("KEŞANLI ALİ DESTANI", "HARPUT'TA BİR YAZ GALASI",
                "HARPUT MUSİKİSİ KONSERİ", "ELAZIĞ EL SANATLARI SERGİSİ", "HARPUT KÜLTÜR FESTİVALİ", "KİTAP FUARI")), isaretler);
    }

    @Test
    public void geziPlaniOlusturulurBitisBaslangictanSonraOlmali() {
        TravelPlannerActivity planlayici = ac(anaEkran(), R.id.btn_mainMenu_travel_planner, TravelPlannerActivity.class);
        // Opening the planner first asks for runtime permissions. Reading that start also removes
        // it, so the null checks below see only starts caused by the create button.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(planlayici).getNextStartedActivity().getAction());
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();
        // With no date chosen, the create button only shows a toast.
        assertEquals("Başlangıç ve bitiş tarihini seçiniz", ShadowToast.getTextOfLatestToast());
        tarihSec(planlayici, R.id.relativeLay_btn_date_start, "15");
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();
        // With only the start date chosen, the same toast appears and nothing starts.
        assertEquals("Başlangıç ve bitiş tarihini seçiniz", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(planlayici).getNextStartedActivity());
        tarihSec(planlayici, R.id.relativeLay_btn_date_end, "15");
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();
        // An end date equal to the start date (both the 15th) is rejected with the end-date toast,
        // so the end must be later than the start.
        assertEquals("Bitiş tarihini kontrol ediniz", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(planlayici).getNextStartedActivity());

        // The end becomes the 17th, two days after the start in the month the dialog shows.
        tarihSec(planlayici, R.id.relativeLay_btn_date_end, "17");
        planlayici.findViewById(R.id.textView_btn_ozelArac).performClick();
        ((SeekBar) planlayici.findViewById(R.id.seekBar)).setProgress(1);
        planlayici.findViewById(R.id.multiSelectionSpinner).performClick();
        AlertDialog kategoriler = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking positions 0 and 2 ticks two categories in the multi-choice list. The positive
        // button then commits them.
        for (int konum : new int[]{0, 2}) // CAMİLER VE TÜRBELER, KALELER VE KÖPRULER
            kategoriler.getListView().performItemClick(null, konum, konum);
        kategoriler.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();

        TravelPlanListActivity plan = acilan(planlayici, TravelPlanListActivity.class);
        GridView g = liste(plan, R.id.gridView_List);
        // With these choices the plan has 4 stops.
        assertEquals(4, g.getAdapter().getCount());
        StringBuilder yerler = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            View kart = kart(g, i);
            // The first element of each card's String[] tag is the place id. The ids are joined in
            // card order.
            yerler.append(((String[]) kart.getTag())[0]).append(' ');
            // A distance must look like "3.4 km", with one decimal place, and a travel time like
            // "12 dk".
            assertTrue(((TextView) kart.findViewById(R.id.textView_grid_view_planner_dist)).getText().toString().matches("\\d+\\.\\d km"));
            assertTrue(((TextView) kart.findViewById(R.id.textView_grid_view_planner_distTime)).getText().toString().matches("\\d+ dk"));
        }
        // The ids are compared in card order, so the order of the stops is part of the check, not
        // only which stops appear.
        assertEquals("102 112 114 119", yerler.toString().trim());
    }

    static String sayfa(Activity ekran) {
        return shadowOf((WebView) ekran.findViewById(R.id.webView_place_detail_details)).getLastLoadDataWithBaseURL().data;
    }
}
