/*
 * Drives three screens under Robolectric. It builds CalendarInfoActivity from a Calendar in the
 * intent and reads its week strip. It opens PictureGalleryActivity with each kind of TAG and
 * counts the pictures. It then takes TravelPlannerActivity through a wrong date range, a missing
 * location and a known GPS fix, checking the intent it starts each time.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.CalendarBL.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the calendar, gallery and planner screens rest on: the event's week strip, the gallery's TAGs, the planner's place count and start point. */
@RunWith(RobolectricTestRunner.class)
public class TakvimGaleriGeziKurallariTest extends IcerikTesti {

    /** Week strip of an event starting at the date: the seven day numbers, Monday first, and the marked one. */
    static String hafta(String baslangic) {
        // Start and finish share one timestamp, so only the start date decides the strip.
        Calendar c = new Calendar();
        c.setName("ETKİNLİK");
        c.setDetail("Ayrıntı");
        c.setDateStart(baslangic);
        c.setDateFinish(baslangic);
        c.setImagesURL("http://127.0.0.1/img/etkinlik.jpg");
        c.setLocationLat("38.67");
        c.setLocationLng("39.22");
        CalendarInfoActivity e = Robolectric.buildActivity(CalendarInfoActivity.class,
                new Intent().putExtra("Calendar", c)).setup().get();
        // The marked day is told apart only by the pink_for_text colour. It is written in brackets
        // so one string can show both the numbers and the mark.
        int pembe = e.getResources().getColor(R.color.pink_for_text);
        StringBuilder sb = new StringBuilder();
        for (int id : GUNLER) {
            TextView gun = (TextView) e.findViewById(id);
            sb.append(gun.getCurrentTextColor() == pembe ? "[" + gun.getText() + "]" : gun.getText()).append(' ');
        }
        // After the seven days come the date label and the time label, space-separated.
        return sb.append(metin(e, R.id.tv_calender_info_date)).append(' ').append(metin(e, R.id.tv_calender_info_time)).toString();
    }

    @Test
    public void haftaSeridiAySonundaVePazarGunu() {
        // 2 March 2025 is a Sunday. A Monday-first strip runs from 24 February over the month end,
        // with the marked day last.
        assertEquals("24 25 26 27 28 1 [2] 2 MART 2025 20:00", hafta("2025-03-02 20:00:00"));     // Sunday
        // 1 October 2025 is a Wednesday, so the strip starts on 29 September. Replacing 'İ' keeps
        // the comparison free of the dotted capital in the month name.
        assertEquals("29 30 [1] 2 3 4 5 1 EKIM 2025 09:30", hafta("2025-10-01 09:30:00").replace('İ', 'I')); // Wednesday
        // On a Monday the marked day is the first one.
        assertEquals("[1] 2 3 4 5 6 7 1 EYLÜL 2025 10:00", hafta("2025-09-01 10:00:00"));         // Monday
    }

    @Test
    public void galeriUcTurTag() {
        // "Resim Galerisi" with ID 3 loads album 3 from the service; two pictures are expected.
        resimSayisi(galeri(new Intent().putExtra("TAG", "Resim Galerisi").putExtra("ID", 3)), 2);
        // "MEKAN" shows exactly the URLs passed in IMAGES.
        resimSayisi(galeri(new Intent().putExtra("TAG", "MEKAN").putExtra("IMAGES", new String[]{"http://127.0.0.1/a.jpg",
                "http://127.0.0.1/b.jpg", "http://127.0.0.1/c.jpg"})), 3);
        // "MEKAN" without IMAGES shows nothing. The wait for the dialog to close makes sure
        // loading has ended before counting zero.
        PictureGalleryActivity bos = galeri(new Intent().putExtra("TAG", "MEKAN"));
        bekle(() -> !ShadowDialog.getLatestDialog().isShowing());
        resimSayisi(bos, 0);
        // Any other TAG is taken as a single picture URL.
        resimSayisi(galeri(new Intent().putExtra("TAG", "http://127.0.0.1/img/tek.jpg")), 1);
    }

    static PictureGalleryActivity galeri(Intent i) {
        return Robolectric.buildActivity(PictureGalleryActivity.class, i).setup().get();
    }

    @Test
    public void geziPlaniYerSayisiVeBaslangicNoktasi() {
        TravelPlannerActivity planlayici = Robolectric.buildActivity(TravelPlannerActivity.class).setup().get();
        // Consuming the permission request keeps it from being taken for the plan's intent below.
        shadowOf(planlayici).getNextStartedActivity(); // the location permission request
        tarihSec(planlayici, R.id.relativeLay_btn_date_start, "17");
        // An end day of 15 before a start day of 17 is rejected with a toast, and no screen
        // starts.
        tarihSec(planlayici, R.id.relativeLay_btn_date_end, "15");
        ((SeekBar) planlayici.findViewById(R.id.seekBar)).setProgress(4);
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();
        assertEquals("Bitiş tarihini kontrol ediniz", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(planlayici).getNextStartedActivity());

        tarihSec(planlayici, R.id.relativeLay_btn_date_end, "18");
        ((SeekBar) planlayici.findViewById(R.id.seekBar)).setProgress(0);
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();
        Intent plan = shadowOf(planlayici).getNextStartedActivity();
        assertEquals(TravelPlanListActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("frequency", 0));
        // No vehicle was chosen, and the intent carries vehicletype 1.
        assertEquals(1, plan.getIntExtra("vehicletype", 0));
        // With no known location, the fixed point 38.675508, 39.213646 is sent and the warning
        // toast shows.
        assertEquals(38.675508, plan.getDoubleExtra("locationLat", 0), 0);
        assertEquals(39.213646, plan.getDoubleExtra("locationLng", 0), 0);
        assertEquals("Kordinatınız doğru birr şekilde alınamadı!", ShadowToast.getTextOfLatestToast());

        // Once the shadow LocationManager has a last known GPS fix, the next click sends that fix
        // as the start point.
        Location konum = new Location(LocationManager.GPS_PROVIDER);
        konum.setLatitude(38.7069);
        konum.setLongitude(39.2553);
        konum.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) planlayici.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, konum);
        planlayici.findViewById(R.id.btn_travel_plan_creat).performClick();
        plan = shadowOf(planlayici).getNextStartedActivity();
        assertEquals(38.7069, plan.getDoubleExtra("locationLat", 0), 0);
        assertEquals(39.2553, plan.getDoubleExtra("locationLng", 0), 0);
    }
}
