package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test base of the content screens: opens screens the user's way and reads their grids. */
public abstract class IcerikTesti extends ServisTesti {
    static final String[] AYLAR = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos",
            "Eylül", "Ekim", "Kasım", "Aralık"};
    /** CalendarInfoActivity's week strip, Monday to Sunday. */
    static final int[] GUNLER = {R.id.tv_calender_info_day1, R.id.tv_calender_info_day2, R.id.tv_calender_info_day3,
            R.id.tv_calender_info_day4, R.id.tv_calender_info_day5, R.id.tv_calender_info_day6, R.id.tv_calender_info_day7};

    static String metin(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    /** Waits until the gallery shows the given number of pictures. */
    static void resimSayisi(PictureGalleryActivity galeri, int sayi) {
        LinearLayout l = (LinearLayout) galeri.findViewById(R.id.linearLay_gallery);
        bekle(() -> l.getChildCount() == sayi);
    }

    /** The first view under v (v included) that meets the condition, or null. */
    static View bul(View v, Predicate<View> kosul) {
        if (kosul.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = bul(((ViewGroup) v).getChildAt(i), kosul);
                if (t != null) return t;
            }
        return null;
    }

    /** Opens the date dialog of the planner's button and taps that day of the month it shows. */
    static void tarihSec(Activity planlayici, int dugme, String gun) {
        planlayici.findViewById(dugme).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        bul(d.findViewById(R.id.calendarView), v -> v instanceof CheckedTextView
                && gun.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())).performClick();
        assertFalse(d.isShowing());
    }
}
