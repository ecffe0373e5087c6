/*
 * Serves as the app's home screen. onCreate sets up the toolbar and a SlideLayout with left and
 * right menus, and wires the menu entries and the two toolbar icons to this activity's onClick. It
 * also starts a background version check and, when a stored notification flag is nonzero, opens
 * the news list with a news detail on top of it. onClick is the one dispatcher: it first asks
 * NetworkControler whether a connection is available, then maps the clicked view's id to an
 * Intent, adding category ID and NAME extras for the list screens that need them. Back asks for
 * confirmation before exiting, and the options menu opens a search screen.
 */
package com.selveren.mobilkentbilgisistemi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VersionCheckBL;
import com.selveren.mobilkentbilgisistemi.slidelayout.SlideLayout;

/**
 * Registered as the click listener for every view wired in onCreate and initTopSlideLayout, so a
 * new menu entry needs both a registration there and a case in onClick. The SlideLayout state
 * callbacks are implemented with empty bodies.
 */
public class MainActivity extends AppCompatActivity implements SlideLayout.OnStateChangedListener, View.OnClickListener {

    Toolbar toolbar;
    /**
     * Assigned in onCreate before initTopSlideLayout runs. onClick later uses it to open the side
     * menus, so it must be set before any click can arrive.
     */
    SlideLayout sl_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //toolbar initilize
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Both the toolbar title and its custom title view are set to empty text, so the banner
        // image made visible below is the only heading shown.
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        TextView tool_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        tool_title.setText("");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ImageView img_info = (ImageView) toolbar.findViewById(R.id.imageView_info);
        ImageView toolbar_bannerimage_view = (ImageView) toolbar.findViewById(R.id.imageView_Banner);

        img_info.setVisibility(View.VISIBLE);
        toolbar_bannerimage_view.setVisibility(View.VISIBLE);

        // Both toolbar icons go to the same onClick as the menu entries: the info icon works the
        // left menu and the right image opens the right menu.
        img_info.setOnClickListener(this);
        toolbar.findViewById(R.id.toolbar_right_image_view).setOnClickListener(this);


        //slide-menu
        sl_top = (SlideLayout) findViewById(R.id.main_sl_top);
        // Fonts are overridden across the whole sl_top subtree before the menu views are looked up
        // and wired.
        FontSettings font = new FontSettings(this);
        font.overrideFonts(sl_top);
        initTopSlideLayout();

        //Open notification
        SharedPreferences prefs = getSharedPreferences("Notification", MODE_PRIVATE);
        // A default of 0 means a missing key behaves like "no pending notification".
        int isNotification = prefs.getInt("isNotification", 0);
        // VersionKontrolEt fetches on this worker thread; it shows its dialog on the UI thread.
        Thread t = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new VersionCheckBL().VersionKontrolEt(MainActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The version check runs alongside the rest of onCreate. Any exception it throws is
        // printed and swallowed, so it cannot stop the screen from opening.
        t.start();
        
        // With a nonzero flag, two activities are started back to back, so the detail sits on top
        // of the list. Back then leaves the detail for the list and the list for this screen. The
        // ID extra is a String, "0" when no NotificationId is stored.
        if(isNotification != 0){
            Intent i = new Intent(this, NewsListActivity.class);
            startActivity(i);
            Intent n = new Intent(this, NewsDetailActivity.class);
            n.putExtra("ID", prefs.getString("NotificationId", "0"));
            startActivity(n);
        }

    }

    @Override
    public void onClick(View v) {
        // The whole switch sits inside this check. Without a connection, every click is ignored,
        // including the toolbar icons that only open side menus.
        if(NetworkControler.FuncNetControl(this)){
            switch (v.getId()){
                // List screens get their category from a Places constant as the ID extra plus a
                // display NAME. Only this screen also receives a TAG extra.
                case R.id.btn_mainMenu_Places_to_Visit:
                    Intent i = new Intent(this, PlaceToVisitListActivity.class);
                    i.putExtra("TAG", "MEKAN");
                    i.putExtra("ID", Places.GORMEDENGITMEID);
                    i.putExtra("NAME", "Gezilecek Yerler");
                    startActivity(i);
                    break;
                // Videos and images both open MultiMediaListActivity. Its ID extra decides which
                // source it loads and which tab starts highlighted: Places.VIDEOLARID here,
                // Places.RESIMLERID for images.
                case R.id.btn_mainMenu_videos:
                    Intent ii = new Intent(this, MultiMediaListActivity.class);
                    ii.putExtra("ID", Places.VIDEOLARID);
                    ii.putExtra("NAME", "TANITIM FİLMİ");
                    startActivity(ii);
                    break;
                case R.id.btn_mainMenu_Hotel:
                    Intent iii = new Intent(this, HotelListActivity.class);
                    iii.putExtra("ID", Places.KONAKLAMAID);
                    iii.putExtra("NAME", "KEŞFET");
                    startActivity(iii);
                    break;
                case R.id.btn_mainMenu_agency:
                    Intent iiii = new Intent(this, AgencyListActivity.class);
                    iiii.putExtra("ID", Places.ACENTALARID);
                    iiii.putExtra("NAME", "ACENTALAR");
                    startActivity(iiii);
                    break;
                case R.id.btn_mainMenu_transport:
                    Intent iiiii = new Intent(this, TransportListActivity.class);
                    iiiii.putExtra("ID", Places.ULASIMID);
                    iiiii.putExtra("NAME", "ULAŞIM");
                    startActivity(iiiii);
                    break;
                case R.id.btn_mainMenu_Health:
                    Intent iiiiii = new Intent(this, HealthListActivity.class);
                    iiiiii.putExtra("ID", Places.SAGLIKID);
                    iiiiii.putExtra("NAME", "SAĞLIK");
                    startActivity(iiiiii);
                    break;
                case R.id.btn_mainMenu_ElazigGezi:
                    // ACTION_VIEW with an http Uri hands the page to whatever app handles web
                    // links, so the user leaves this app.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tourguide.example"));
                    startActivity(browserIntent);
                    break;
                case R.id.btn_mainMenu_weather:
                    Intent iiiiiii = new Intent(this, WeatherActivity.class);
                    startActivity(iiiiiii);
                    break;
                case R.id.btn_mainMenu_News:
                    Intent ag = new Intent(this, NewsListActivity.class);
                    startActivity(ag);
                    break;
                case R.id.btn_mainMenu_Discover:
                    Intent ix = new Intent(this, DiscoverMainListActivity.class);
                    startActivity(ix);
                    break;
                case R.id.btn_mainMenu_Calender:
                    Intent ixv = new Intent(this, CalendarMainListActivity.class);
                    startActivity(ixv);
                    break;
                case R.id.btn_mainMenu_Map:
                    Intent xi = new Intent(this, SmartMapActivity.class);
                    startActivity(xi);
                    break;
                case R.id.btn_mainMenu_Routes:
                    Intent xii = new Intent(this, RouteListActivity.class);
                    startActivity(xii);
                    break;
                // Asks the SlideLayout to close the left menu and then open it, both animated, in
                // that order.
                case R.id.imageView_info:
                    sl_top.closeLeftMenu(true);
                    sl_top.openLeftMenu(true);
                    break;
                case R.id.toolbar_right_image_view:
                    sl_top.openRightMenu(true);
                    break;
                case R.id.btn_Lisanslar:
                    Intent ii2 = new Intent(this, LisansesActivity.class);
                    startActivity(ii2);
                    break;
                case R.id.btn_selveren_link:
                    // Same external-link pattern as the tour guide entry, but this one is reached
                    // from the right menu.
                    Intent browserprodrom = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.vendor.example"));
                    startActivity(browserprodrom);
                    break;
                // Unlike the other entries, the NAME extra here comes from a Places constant
                // rather than a literal.
                case R.id.btn_mainMenu_images:
                    Intent xxi = new Intent(this, MultiMediaListActivity.class);
                    xxi.putExtra("ID", Places.RESIMLERID);
                    xxi.putExtra("NAME", Places.RESIMLERNAME);
                    startActivity(xxi);
                    break;
                case R.id.btn_mainMenu_Harput_Musikisi:
                    Intent xxii = new Intent(this, HarputMusikisiListActivity.class);
                    startActivity(xxii);
                    break;
                case R.id.btn_mainMenu_Food:
                    Intent xxiii = new Intent(this, FoodListActivity.class);
                    xxiii.putExtra("ID", Places.YEMEKID);
                    xxiii.putExtra("NAME", "YEMEK");
                    startActivity(xxiii);
                    break;
                case R.id.btn_mainMenu_folk_culture:
                    Intent xxiv = new Intent(this, FolkCultureMainListActivity.class);
                    startActivity(xxiv);
                    break;
                case R.id.btn_mainMenu_things_to_do:
                    Intent xxv = new Intent(this, ToDoListActivity.class);
                    startActivity(xxv);
                    break;
                case R.id.btn_mainMenu_contact:
                    Intent xxvi = new Intent(this, ContactActivity.class);
                    startActivity(xxvi);
                    break;
                case R.id.btn_mainMenu_travel_planner:
                    // Entries without extras open screens that take no category ID.
                    startActivity(new Intent(this, TravelPlannerActivity.class));
                    break;
                // Ids without a case, such as a view wired elsewhere, fall through and do nothing.
                default:
                    break;

            }
        }
    }

    /**
     * Looks up each menu view inside sl_top and registers this activity as its click listener. The
     * casts need the layout to give these ids these view types, or a ClassCastException is thrown.
     * An id not found returns null, and the setOnClickListener call on it then throws a
     * NullPointerException.
     */
    private void initTopSlideLayout() {
        LinearLayout btn_mainMenu_Places_to_Visit = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Places_to_Visit);
        LinearLayout btn_mainMenu_Calender = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Calender);
        LinearLayout btn_mainMenu_Discover = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Discover);
        LinearLayout btn_mainMenu_Map = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Map);
        LinearLayout btn_mainMenu_images = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_images);
        LinearLayout btn_folk_harput_musikisi = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Harput_Musikisi);
        LinearLayout btn_mainMenu_videos = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_videos);
        LinearLayout btn_mainMenu_News = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_News);
        LinearLayout btn_mainMenu_Health = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Health);
        LinearLayout btn_mainMenu_Food = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Food);
        LinearLayout btn_mainMenu_Hotel = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Hotel);
        LinearLayout btn_mainMenu_weather = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_weather);
        LinearLayout btn_mainMenu_transport = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_transport);
        LinearLayout btn_mainMenu_agency = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_agency);
        LinearLayout btn_mainMenu_ElazigGezi = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_ElazigGezi);
        LinearLayout btn_mainMenu_Routes = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_Routes);
        LinearLayout btn_mainMenu_folk_culture = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_folk_culture);
        LinearLayout btn_mainMenu_things_to_do = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_things_to_do);
        LinearLayout btn_mainMenu_contact = (LinearLayout) sl_top.findViewById(R.id.btn_mainMenu_contact);

        //Right menu
        TextView btn_Lisanslar = (TextView) sl_top.findViewById(R.id.btn_Lisanslar);
        // The right menu holds the licenses text and a linked image. Both are routed to the same
        // onClick as the left menu.
        ImageView btn_selveren_link = (ImageView) sl_top.findViewById(R.id.btn_selveren_link);

        //left buttons click listener
        btn_mainMenu_Discover.setOnClickListener(this);
        btn_mainMenu_News.setOnClickListener(this);
        btn_mainMenu_Places_to_Visit.setOnClickListener(this);
        btn_mainMenu_Calender.setOnClickListener(this);
        btn_mainMenu_Map.setOnClickListener(this);
        btn_mainMenu_images.setOnClickListener(this);
        btn_mainMenu_Health.setOnClickListener(this);
        btn_mainMenu_Food.setOnClickListener(this);
        btn_mainMenu_Hotel.setOnClickListener(this);
        btn_mainMenu_weather.setOnClickListener(this);
        btn_mainMenu_transport.setOnClickListener(this);
        btn_mainMenu_agency.setOnClickListener(this);
        btn_mainMenu_ElazigGezi.setOnClickListener(this);
        btn_mainMenu_Routes.setOnClickListener(this);

        btn_Lisanslar.setOnClickListener(this);
        btn_selveren_link.setOnClickListener(this);
        btn_mainMenu_videos.setOnClickListener(this);
        btn_folk_harput_musikisi.setOnClickListener(this);
        btn_mainMenu_folk_culture.setOnClickListener(this);
        btn_mainMenu_things_to_do.setOnClickListener(this);
        btn_mainMenu_contact.setOnClickListener(this);
        // Wired without a local variable or cast, since only setOnClickListener is needed.
        sl_top.findViewById(R.id.btn_mainMenu_travel_planner).setOnClickListener(this);

    }

    /**
     * Empty body: changes of slide state trigger no action.
     */
    @Override
    public void onStateChanged(View v, int old_state, int new_state) {

    }

    /**
     * Empty body: slide offsets are not tracked.
     */
    @Override
    public void onOffsetChanged(View v, float offsetX, float offsetY, int state) {

    }


    /**
     * Replaces the default Back behavior, since super is not called. Back shows a confirmation
     * dialog, and setCancelable(false) means it closes only through one of its two buttons.
     */
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Çıkış");
        alertDialogBuilder
                .setMessage("Uygulamadan çıkmak istiyor musunuz?")
                .setCancelable(false)
                .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finish() is followed by System.exit(0), which ends the whole process
                        // rather than only this activity.
                        MainActivity.this.finish();
                        System.exit(0);
                    }
                })

                .setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling only dismisses the dialog, and the activity stays open.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    /**
     * Returning true makes the inflated search menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the search item. Any other item takes its result from the superclass.
        boolean Return = true;
        switch (item.getItemId()) {
            case R.id.menu_search:
                Intent i = new Intent(this, SearchPlaceActivity.class);
                startActivity(i);
                break;
            default:
                Return = super.onOptionsItemSelected(item);
        }

        return Return;
    }

    /**
     * Adapter that reports count rows, each showing the same text, with getItem returning that
     * text and getItemId returning 0 for every position.
     */
    class ButtonAdapter extends BaseAdapter {
        int count;
        String text;

        public ButtonAdapter(int count, String text) {
            this.count = count;
            this.text = text;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return text;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (convertView == null) {
                // Inflates row_menu only when there is no recycled view, and reuses convertView
                // otherwise. The cast below assumes the root of row_menu is a TextView.
                v = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_menu, null);
            }
            ((TextView) v).setText(text);
            return v;
        }
    }

}
