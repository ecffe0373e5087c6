/*
 * Opens the calendar, news, multimedia and Harput music screens from MainActivity through the
 * IcerikTesti helpers, and checks the cards, details and intents each one gives. The day and month
 * assertions compare against LocalDate.now(), so they hold only when the first concert and the
 * first news item are dated today. Video cards start an ACTION_VIEW intent instead of an app
 * screen, so those tests read the intent rather than build an activity. Two tests wrap screen
 * creation in yavasAgda and require the result to stay under 5000.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.selveren.mobilkentbilgisistemi.PictureBL.PictureCardAdapter;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Calendar, news, videos, images and Harput music, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class EtkinlikHaberMedyaTest extends IcerikTesti {

    @Test
    public void takvimKategorisiYaklasanlarVeEtkinlikAyrintisi() {
        // Today's date is read once, so the card date and the marked weekday are compared against
        // the same day.
        LocalDate bugun = LocalDate.now();
        CalendarMainListActivity menu = ac(anaEkran(), R.id.btn_mainMenu_Calender, CalendarMainListActivity.class);
        CalendarListActivity konserListesi = ac(menu, R.id.btn_mainMenu_konser, CalendarListActivity.class);
        GridView konserler = liste(konserListesi, R.id.gridView_calendar_List);
        assertEquals(2, konserler.getAdapter().getCount());
        View kart = kart(konserler, 0);
        // The card shows a zero-padded day, the Turkish month name and the time. On the 5th of
        // March, for example, it expects "05 Mart - 21:00", because month 3 maps to AYLAR index 2.
        assertEquals(String.format("%02d %s - 21:00", bugun.getDayOfMonth(), AYLAR[bugun.getMonthValue() - 1]),
                ((TextView) kart.findViewById(R.id.grid_view_card_item_date)).getText().toString());
        // The yearly calendar entry reuses CalendarListActivity with a different list, which has
        // 14 entries against the concerts' 2.
        assertEquals(14, liste(ac(menu, R.id.btn_mainMenu_yillik_Takvim, CalendarListActivity.class),
                R.id.gridView_calendar_List).getAdapter().getCount());

        kart.performClick();
        CalendarInfoActivity etkinlik = acilan(konserListesi, CalendarInfoActivity.class);
        assertEquals("HARPUT MUSİKİSİ KONSERİ", metin(etkinlik, R.id.tv_calender_info_head));
        // Exactly one of the seven week-strip days must have the pink_for_text colour, and its
        // number must be today's day. isaretli counts the marked days so that a strip with none or
        // with several fails the test.
        int pembe = etkinlik.getResources().getColor(R.color.pink_for_text), isaretli = 0;
        for (int id : GUNLER) {
            TextView gun = (TextView) etkinlik.findViewById(id);
            if (gun.getCurrentTextColor() == pembe) {
                isaretli++;
                assertEquals(String.valueOf(bugun.getDayOfMonth()), gun.getText().toString());
            }
        }
        assertEquals(1, isaretli);
        assertTrue(shadowOf((WebView) etkinlik.findViewById(R.id.webView_Calendar)).getLastLoadDataWithBaseURL().data
                .contains("Kale eteğinde Harput türküleri"));
        // The information tab hides the detail button panel and the detail tab shows it again. The
        // second check depends on the state the first click left.
        etkinlik.findViewById(R.id.linearLay_calender_info_information).performClick();
        assertEquals(View.INVISIBLE, etkinlik.findViewById(R.id.linearLay_calender_info_button_detail).getVisibility());
        etkinlik.findViewById(R.id.linearLay_calender_info_detail).performClick();
        assertEquals(View.VISIBLE, etkinlik.findViewById(R.id.linearLay_calender_info_button_detail).getVisibility());

        etkinlik.findViewById(R.id.relativeLay_imageView).performClick();
        PictureGalleryActivity galeri = acilan(etkinlik, PictureGalleryActivity.class);
        // The gallery receives the event's image path as its TAG extra, and it must show that one
        // picture.
        assertTrue(galeri.getIntent().getStringExtra("TAG").endsWith("img/konser-1.jpg"));
        resimSayisi(galeri, 1);

        etkinlik.findViewById(R.id.imageView_calendar_info_map).performClick();
        Intent harita = shadowOf(etkinlik).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), harita.getComponent().getClassName());
        // LatLng equality compares both coordinates exactly, so the served location must have
        // exactly these values.
        assertEquals(new LatLng(38.7069, 39.2553), harita.getParcelableExtra("location"));
        assertEquals("HARPUT KALESİ", harita.getStringExtra("placeName"));
    }

    @Test
    public void haberlerTarihleriyleAyrintiVeGaleri() {
        LocalDate bugun = LocalDate.now();
        NewsListActivity haberler = ac(anaEkran(), R.id.btn_mainMenu_News, NewsListActivity.class);
        GridView g = liste(haberler, R.id.gridView_List);
        assertEquals(4, g.getAdapter().getCount());
        View kart = kart(g, 0);
        assertEquals(String.format("%02d %s", bugun.getDayOfMonth(), AYLAR[bugun.getMonthValue() - 1]),
                ((TextView) kart.findViewById(R.id.grid_view_card_item_date)).getText().toString());

        kart.performClick();
        NewsDetailActivity haber = acilan(haberler, NewsDetailActivity.class);
        assertEquals("HARPUT'TA RESTORASYON TAMAMLANDI", metin(haber, R.id.tv_place_detail_head));
        // The detail date is formatted differently from the card: the day without padding, the
        // month upper-cased, then the year, as in "5 MART" followed by the year.
        assertEquals(bugun.getDayOfMonth() + " " + AYLAR[bugun.getMonthValue() - 1].toUpperCase() + " " + bugun.getYear(),
                metin(haber, R.id.tv_news_info_date));
        assertEquals("10:30", metin(haber, R.id.tv_news_info_time));
        assertTrue(shadowOf((WebView) haber.findViewById(R.id.webView_place_detail_details)).getLastLoadDataWithBaseURL().data
                .contains("yeniden ziyarete açıldı"));

        // Idling the main looper lets the slider build its pages before the test looks for the
        // clickable one.
        ShadowLooper.idleMainLooper();
        // bul walks the slider's view tree and returns the first view with a click listener, which
        // opens the gallery.
        bul(haber.findViewById(R.id.slider), View::hasOnClickListeners).performClick();
        PictureGalleryActivity galeri = acilan(haber, PictureGalleryActivity.class);
        // From a news slider the gallery's TAG is "MEKAN" rather than an image path, and the
        // gallery loads 2 pictures.
        assertEquals("MEKAN", galeri.getIntent().getStringExtra("TAG"));
        resimSayisi(galeri, 2);
    }

    /** The news item is fetched off the main thread; one that doesn't come (no date) leaves the screen open. */
    @Test
    public void haberAyrintisiYavasAgdaBeklemez() throws Exception {
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("ID", "1");
        // A one-element array holds the activity because the lambda can assign to an array element
        // but not to a local variable.
        NewsDetailActivity[] haber = new NewsDetailActivity[1];
        // The activity is built inside yavasAgda, and the value it returns must stay below 5000.
        assertTrue(yavasAgda(() -> haber[0] = Robolectric.buildActivity(NewsDetailActivity.class, i).setup().get()) < 5000);
        // After sayfaBekle the screen must not be finishing, even when no news item arrived.
        sayfaBekle(haber[0]);
        assertFalse(haber[0].isFinishing());
    }

    @Test
    public void videolarVeResimAlbumleri() {
        MultiMediaListActivity medya = ac(anaEkran(), R.id.btn_mainMenu_videos, MultiMediaListActivity.class);
        GridView g = liste(medya, R.id.gridView_multimedia_List);
        assertEquals(3, g.getAdapter().getCount());
        kart(g, 0).performClick();
        Intent video = shadowOf(medya).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The first video card starts a viewer intent whose data ends with that video's path.
        assertTrue(video.getDataString().endsWith("video/elazig-tanitim.mp4"));

        // The pictures tab changes the content of the same GridView to 3 albums. Card 1 opens a
        // gallery with 3 pictures.
        medya.findViewById(R.id.linearLay_Pictures).performClick();
        assertEquals(3, g.getAdapter().getCount());
        kart(g, 1).performClick();
        resimSayisi(acilan(medya, PictureGalleryActivity.class), 3);
    }

    @Test
    public void resimlerGirisiResimSekmesiniAcar() {
        MultiMediaListActivity medya = ac(anaEkran(), R.id.btn_mainMenu_images, MultiMediaListActivity.class);
        // The images entry opens the multimedia screen with the picture adapter already set and
        // the pictures tab marked as active.
        assertTrue(liste(medya, R.id.gridView_multimedia_List).getAdapter() instanceof PictureCardAdapter);
        assertEquals(View.VISIBLE, medya.findViewById(R.id.linearLay_pictures_button).getVisibility());
        assertEquals(View.INVISIBLE, medya.findViewById(R.id.linearLay_videos_button).getVisibility());
    }

    @Test
    public void harputMusikisiVideolari() {
        HarputMusikisiListActivity musiki = ac(anaEkran(), R.id.btn_mainMenu_Harput_Musikisi, HarputMusikisiListActivity.class);
        GridView g = liste(musiki, R.id.gridView_List);
        assertEquals(3, g.getAdapter().getCount());
        // Card 1 is the second music video, so its intent's data must end with the second file.
        kart(g, 1).performClick();
        Intent video = shadowOf(musiki).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("video/musiki-2.mp4"));
    }
}
