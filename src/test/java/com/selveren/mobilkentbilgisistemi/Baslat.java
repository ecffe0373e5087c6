/*
 * Runs as a test only to print the home screen: it starts MainActivity through the shared service
 * test setup, calls bekle with a condition already true, then prints the service URL and the texts
 * and named images of the toolbar and of the two menus, taken as the second and third children of
 * the top layout.
 */
package com.selveren.mobilkentbilgisistemi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): launches MainActivity, the launcher activity, under Robolectric against the
 * service stand-in and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat extends ServisTesti {

    @Test
    public void anaEkraniGoster() {
        MainActivity main = anaEkran();
        bekle(() -> true);
        System.out.println("== Mobil Kent Bilgi Sistemi, servis: " + servis.url());
        System.out.println("Araç çubuğu: " + yazilar(main.findViewById(R.id.toolbar)));
        ViewGroup menuler = (ViewGroup) main.findViewById(R.id.main_sl_top);
        System.out.println("Sol menü: " + yazilar(menuler.getChildAt(1)));
        System.out.println("Sağ menü: " + yazilar(menuler.getChildAt(2)));
    }

    /**
     * Walks the view tree depth first: a TextView gives its text in brackets, an ImageView with an
     * id gives its resource entry name in angle brackets, a group joins its children's output, and
     * anything else yields an empty string.
     */
    static String yazilar(View v) {
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "] ";
        }
        if (v instanceof ImageView && v.getId() != View.NO_ID) {
            return "<" + v.getResources().getResourceEntryName(v.getId()) + "> ";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(yazilar(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
