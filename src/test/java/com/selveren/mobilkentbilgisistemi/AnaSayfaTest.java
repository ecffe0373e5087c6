/*
 * Drives the home screen and the screens it opens through Robolectric, with the app reaching its
 * service through the system property veritabani.servis.url. Tests that point that property at a
 * second service or at an unreachable port put servis.url() back in a finally block, so later
 * tests find the shared service again. Helpers shared by the tests click a view and return the
 * started intent, send taps and pull gestures, and cut the network in the shadow
 * ConnectivityManager. Waiting goes through bekle, and timing under a slow network through the
 * value yavasAgda returns, which must stay under 5000.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.slidelayout.SlideLayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kentservisi.KentServisi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home screen: menus, version check, network check, licences, contact, links, home/refresh of the screens. */
@RunWith(RobolectricTestRunner.class)
public class AnaSayfaTest extends ServisTesti {

    /**
     * Clicks the view and returns the next intent the activity started, or null when the click
     * started nothing, which is how the offline tests tell that a tap was blocked.
     */
    static Intent tikla(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The version check has run to its end (it logs this on every path). */
    static void versiyonBitti() {
        // The log is polled instead of the dialog, because a missing dialog alone cannot show that
        // the check has finished.
        bekle(() -> ShadowLog.getLogsForTag("log_tag").stream().anyMatch(l -> l.msg.equals("ALL completed!")));
    }

    @Test
    public void menulerAramaVeCikis() {
        MainActivity main = anaEkran();
        // The menus are reached from buttons inside them: the left one two levels above the news
        // button, the right one directly above the licences button.
        View sol = (View) main.findViewById(R.id.btn_mainMenu_News).getParent().getParent();
        View sag = (View) main.findViewById(R.id.btn_Lisanslar).getParent();
        assertEquals(View.GONE, sol.getVisibility());
        assertEquals(View.GONE, sag.getVisibility());

        main.findViewById(R.id.imageView_info).performClick();
        assertEquals(View.VISIBLE, sol.getVisibility());
        main.findViewById(R.id.toolbar_right_image_view).performClick();
        assertEquals(View.VISIBLE, sag.getVisibility());
        // Opening the right menu must also hide the left one.
        assertEquals(View.GONE, sol.getVisibility());

        // The left menu is opened again, since showing the right menu hid it.
        main.findViewById(R.id.imageView_info).performClick();
        assertEquals(NewsListActivity.class.getName(), tikla(main, R.id.btn_mainMenu_News).getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.menu_search);
        assertEquals(SearchPlaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        AlertDialog cikis = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Çıkış", shadowOf(cikis).getTitle().toString());
        // Idling the main looper lets the dismissal run; afterwards the dialog must be gone and
        // the activity still running.
        cikis.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cikis.isShowing());
        assertFalse(main.isFinishing());
    }

    /** An open menu closes on a touch beside it, not on one inside it. */
    @Test
    public void menuYanindakiDokunusaKapanir() {
        MainActivity main = anaEkran();
        SlideLayout sl = main.findViewById(R.id.main_sl_top);
        View sol = (View) main.findViewById(R.id.btn_mainMenu_News).getParent().getParent();
        View sag = (View) main.findViewById(R.id.btn_Lisanslar).getParent();
        main.findViewById(R.id.imageView_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the left menu's right edge at 300, a tap at 299 keeps it open and one at 301 closes
        // it.
        dokun(sl, sol.getRight() - 1);
        assertEquals(View.VISIBLE, sol.getVisibility());
        dokun(sl, sol.getRight() + 1);
        assertEquals(View.GONE, sol.getVisibility());
        main.findViewById(R.id.toolbar_right_image_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The right menu is the mirror case: inside is one pixel right of its left edge, outside
        // one pixel left of it.
        dokun(sl, sag.getLeft() + 1);
        assertEquals(View.VISIBLE, sag.getVisibility());
        dokun(sl, sag.getLeft() - 1);
        assertEquals(View.GONE, sag.getVisibility());
    }

    /**
     * Sends a press and a release at the given x and a fixed y of 50 through dispatchTouchEvent,
     * so a parent's onInterceptTouchEvent sees the ACTION_DOWN.
     */
    static void dokun(View v, int x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 50, 0));
    }

    /** The stand-in started a second time, from a copy of its data whose app version is the given one. */
    static KentServisi surumluServis(String surum) throws Exception {
        // A temporary copy of the data file is edited, so the shared file is never changed; the
        // copy is deleted when the JVM exits.
        Path kopya = Files.createTempFile("veri", ".json");
        kopya.toFile().deleteOnExit();
        String veri = new String(Files.readAllBytes(Paths.get("stubs/service/kentservisi/veri.json")), StandardCharsets.UTF_8);
        // The replace only matches the exact text with one space after the colon; if the file is
        // spaced differently, the copy keeps its original version.
        Files.write(kopya, veri.replace("\"androidversion\": \"1.0\"", "\"androidversion\": \"" + surum + "\"")
                .getBytes(StandardCharsets.UTF_8));
        // The property is set only around baslat, so only the service started here can see the
        // copy.
        System.setProperty("kentservisi.veri", kopya.toString());
        try {
            return KentServisi.baslat();
        } finally {
            System.clearProperty("kentservisi.veri");
        }
    }

    @Test
    public void yeniVersiyonSorulurEsitseSessiz() throws Exception {
        MainActivity main = anaEkran();
        // With the unchanged data the check must finish without a dialog; a service reporting 2.0
        // then has to raise one.
        versiyonBitti();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        KentServisi yeni = surumluServis("2.0");
        System.setProperty("veritabani.servis.url", yeni.url());
        try {
            main = anaEkran();
            bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Yeni Versiyon Bulundu!", shadowOf(d).getTitle().toString());
            // The positive button must open the app page as an ACTION_VIEW intent.
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent tarayici = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tarayici.getAction());
            assertEquals("http://127.0.0.1/app", tarayici.getDataString());
        } finally {
            System.setProperty("veritabani.servis.url", servis.url());
            yeni.durdur();
        }
    }

    /** No version (empty answer field) and an unreachable service: no dialog, home keeps running. */
    @Test
    public void versiyonBilinmezseAnaEkranSurer() throws Exception {
        KentServisi bos = surumluServis("");
        try {
            // Two bad cases in one loop: a service whose version field is empty, and port 1 on the
            // loopback address, which the test treats as unreachable.
            for (String url : new String[]{bos.url(), "http://127.0.0.1:1/serviceapi/"}) {
                System.setProperty("veritabani.servis.url", url);
                // The log is cleared each round so versiyonBitti waits for this round's completion
                // message, not the previous one.
                ShadowLog.reset();
                MainActivity main = anaEkran();
                versiyonBitti();
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
                assertEquals(NewsListActivity.class.getName(), tikla(main, R.id.btn_mainMenu_News).getComponent().getClassName());
            }
        } finally {
            System.setProperty("veritabani.servis.url", servis.url());
            bos.durdur();
        }
    }

    /** On a slow network the version check waits off the main thread: the home screen answers at once. */
    @Test
    public void versiyonYavasAgdaAnaEkraniBeklemez() throws Exception {
        assertTrue(yavasAgda(() -> {
            MainActivity main = anaEkran();
            // Drains the main looper for about a second in 50 ms steps, so work posted there by
            // the check runs; the news button must still open its screen afterwards.
            for (long son = System.currentTimeMillis() + 1000; System.currentTimeMillis() < son; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(NewsListActivity.class.getName(), tikla(main, R.id.btn_mainMenu_News).getComponent().getClassName());
        }) < 5000);
    }

    /**
     * Sets the active network to null, which the app shows as offline with a toast.
     */
    static void agiKes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void agYokkenTiklamaBirSeyAcmaz() {
        MainActivity main = anaEkran();
        agiKes();
        assertNull(tikla(main, R.id.btn_mainMenu_News));
        assertEquals("İnternet bağlantınızı kontrol ediniz.", ShadowToast.getTextOfLatestToast());
        // The menu toggle is blocked offline too: the left menu stays hidden after the info tap.
        main.findViewById(R.id.imageView_info).performClick();
        assertEquals(View.GONE, ((View) main.findViewById(R.id.btn_mainMenu_News).getParent().getParent()).getVisibility());
    }

    /** Cards of a list screen and tiles of a category screen check the network too; a network that is not yet connected counts as none. */
    @Test
    public void kartVeKarolarAgaBakar() {
        MainActivity main = anaEkran();
        NewsListActivity haberler = Robolectric.buildActivity(NewsListActivity.class, tikla(main, R.id.btn_mainMenu_News)).setup().get();
        GridView grid = haberler.findViewById(R.id.gridView_List);
        // At least one card must exist so getView(0) below has a row to build.
        bekle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        DiscoverMainListActivity kesfet = Robolectric.buildActivity(DiscoverMainListActivity.class,
                tikla(main, R.id.btn_mainMenu_Discover)).setup().get();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network in the CONNECTING state is set, not none, to check that only a connected
        // network lets the card open.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        grid.getAdapter().getView(0, null, grid).performClick();
        assertNull(shadowOf(haberler).getNextStartedActivity());
        assertEquals("İnternet bağlantınızı kontrol ediniz.", ShadowToast.getTextOfLatestToast());
        agiKes();
        assertNull(tikla(kesfet, R.id.btn_mainMenu_sehirMerhezi));
        // Two toasts in total: one from the card while connecting, one from the tile with no
        // network.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void lisanslarVeIletisim() {
        MainActivity main = anaEkran();
        // The licences button sits in the right menu, so that menu is opened first.
        main.findViewById(R.id.toolbar_right_image_view).performClick();
        LisansesActivity lisanslar = Robolectric.buildActivity(LisansesActivity.class, tikla(main, R.id.btn_Lisanslar)).setup().get();
        // The page is read from the data last passed to loadDataWithBaseURL, so each library name
        // must appear in that HTML text.
        String sayfa = shadowOf((WebView) lisanslar.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        for (String kutuphane : new String[]{"Android Support Library", "Android Architecture Components", "Glide",
                "AndroidImageSlider", "NineOldAndroids", "Picasso", "FloatingActionButton", "Material Calendar View",
                "Apache HttpCore", "Roboto"}) {
            assertTrue(kutuphane, sayfa.contains(kutuphane));
        }

        main.findViewById(R.id.imageView_info).performClick();
        ContactActivity iletisim = Robolectric.buildActivity(ContactActivity.class, tikla(main, R.id.btn_mainMenu_contact)).setup().get();
        assertTrue(shadowOf((WebView) iletisim.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("http://www.tourguide.example"));
    }

    @Test
    public void baglantilarTarayicidaAcilir() {
        MainActivity main = anaEkran();
        // The tour link is in the left menu and the logo link in the right one, so each menu is
        // opened before its click.
        main.findViewById(R.id.imageView_info).performClick();
        Intent gezi = tikla(main, R.id.btn_mainMenu_ElazigGezi);
        assertEquals(Intent.ACTION_VIEW, gezi.getAction());
        assertEquals("http://www.tourguide.example", gezi.getDataString());
        main.findViewById(R.id.toolbar_right_image_view).performClick();
        Intent logo = tikla(main, R.id.btn_selveren_link);
        assertEquals(Intent.ACTION_VIEW, logo.getAction());
        assertEquals("http://www.vendor.example", logo.getDataString());
    }

    /**
     * A pull on the list: down, a long drag downwards, up. The spinner then animates into place and its view's
     * onAnimationEnd starts the refresh; Android's draw pass calls that, Robolectric draws nothing, so it is called here.
     * Then a second goes by (some screens refresh after a delay on the main thread).
     */
    static void cek(SwipeRefreshLayout s) {
        long t = SystemClock.uptimeMillis();
        int x = s.getWidth() / 2;
        // The drag runs from y=10 to y=1000, well past the distance the layout needs before a
        // release starts a refresh.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 1000, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 1000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int i = 0; i < s.getChildCount(); i++) {
            // The spinner is matched by its class's simple name because that support-library class
            // is not public.
            if (s.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                // onAnimationEnd is protected on View, so it is called through reflection.
                ReflectionHelpers.callInstanceMethod(View.class, s.getChildAt(i), "onAnimationEnd");
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The grid a pull refreshes: the layout's first or second child. */
    static GridView izgara(SwipeRefreshLayout s) {
        // A GridView first child is used as is; otherwise the second child is cast, which throws
        // ClassCastException if it is not a GridView.
        return (GridView) (s.getChildAt(0) instanceof GridView ? s.getChildAt(0) : s.getChildAt(1));
    }

    @Test
    public void listeYenilenirAnaSayfayaDonulur() {
        MainActivity main = anaEkran();
        NewsListActivity liste = Robolectric.buildActivity(NewsListActivity.class, tikla(main, R.id.btn_mainMenu_News)).setup().get();
        GridView grid = liste.findViewById(R.id.gridView_List);
        bekle(() -> grid.getAdapter() != null);
        // The first adapter is kept so the wait below can tell when the pull has installed a new
        // one; the refreshed list must hold 4 items.
        ListAdapter ilk = grid.getAdapter();
        cek(liste.findViewById(R.id.swiperefresh));
        bekle(() -> grid.getAdapter() != ilk);
        assertEquals(4, grid.getAdapter().getCount());

        shadowOf(liste).clickMenuItem(R.id.menu_home);
        Intent ev = shadowOf(liste).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), ev.getComponent().getClassName());
        // menu_home must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP so the screens above it
        // are dropped.
        assertTrue((ev.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** A pull fetches off the main thread, so a slow network leaves the screen answering; a pull that ends before a slow first load works too. */
    @Test
    public void yenilemeAnaIsParcaciginiBeklemez() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Three screens of different kinds, each given the ID and NAME extras of one category, go
        // through a pull on a slow network.
        Intent[] ekranlar = {
                new Intent(app, CalendarListActivity.class).putExtra("ID", Places.KONSERID).putExtra("NAME", "KONSER"),
                new Intent(app, HealthListActivity.class).putExtra("ID", Places.HASTANELERID).putExtra("NAME", "HASTANELER"),
                new Intent(app, FolkCultureListActivity.class).putExtra("ID", Places.EFSANELERID).putExtra("NAME", "EFSANELER")};
        for (Intent i : ekranlar) {
            Activity ekran = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
            SwipeRefreshLayout swipe = ekran.findViewById(R.id.swiperefresh);
            GridView grid = izgara(swipe);
            bekle(() -> grid.getAdapter() != null);
            assertTrue(ekran.getClass().getSimpleName(), yavasAgda(() -> cek(swipe)) < 5000);
            // Waiting until refreshing stops keeps one screen's slow fetch from overlapping the
            // next screen.
            bekle(() -> !swipe.isRefreshing());
        }
        yavasAgda(() -> {
            FolkCultureListActivity kultur = Robolectric.buildActivity(FolkCultureListActivity.class, ekranlar[2]).setup().get();
            // Half a second into the slow first load, the pull must already run and leave 2
            // entries in the folk culture grid.
            Thread.sleep(500);
            System.setProperty("veritabani.servis.url", servis.url()); // the network is back for the pull
            cek(kultur.findViewById(R.id.swiperefresh));
            assertEquals(2, liste(kultur, R.id.gridView_folk_culture_List).getAdapter().getCount());
        });
    }

    /** Every screen of the menus: menu_home goes back to MainActivity with CLEAR_TOP, up finishes; a list refreshes on a pull. */
    @Test
    public void herEkranAnaSayfayaDonerListesiYenilenir() throws Exception {
        MainActivity main = anaEkran();
        ViewGroup sol = (ViewGroup) main.findViewById(R.id.btn_mainMenu_News).getParent();
        List<Integer> girisler = new ArrayList<>();
        // Collects every child of the left menu's button group except news, then the licences
        // button from the right menu.
        for (int i = 0; i < sol.getChildCount(); i++) {
            if (sol.getChildAt(i).getId() != R.id.btn_mainMenu_News) { // listeYenilenirAnaSayfayaDonulur has it
                girisler.add(sol.getChildAt(i).getId());
            }
        }
        girisler.add(R.id.btn_Lisanslar);
        for (int giris : girisler) {
            Intent acilan = tikla(main, giris);
            // Intents without a component, such as the ACTION_VIEW links, name no activity that
            // can be built, so they are skipped.
            if (acilan.getComponent() == null) {
                continue;
            }
            Activity ekran = Robolectric.buildActivity(Class.forName(acilan.getComponent().getClassName())
                    .asSubclass(Activity.class), acilan).setup().get();
            String ad = ekran.getClass().getSimpleName();
            SwipeRefreshLayout swipe = ekran.findViewById(R.id.swiperefresh);
            // Only screens with a swipe layout are pulled; the waits cover both the adapter being
            // set and the refresh ending, so the comparison sees the pull's own adapter.
            if (swipe != null) {
                GridView grid = izgara(swipe);
                bekle(() -> grid.getAdapter() != null && !swipe.isRefreshing());
                ListAdapter ilk = grid.getAdapter();
                cek(swipe);
                bekle(() -> grid.getAdapter() != ilk && !swipe.isRefreshing());
            }
            shadowOf(ekran).clickMenuItem(R.id.menu_home);
            Intent ev = shadowOf(ekran).getNextStartedActivity();
            assertEquals(ad, MainActivity.class.getName(), ev.getComponent().getClassName());
            assertTrue(ad, (ev.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            // android.R.id.home, the up button, must finish the screen rather than start another
            // one.
            shadowOf(ekran).clickMenuItem(android.R.id.home);
            assertTrue(ad, ekran.isFinishing());
        }
    }
}
