/*
 * Presents twelve tappable panels, and each one opens DiscoverListActivity for one Places ID with
 * a matching upper-case display name. initTopSlideLayout looks up the panels and registers this
 * activity as their shared click listener, and onClick dispatches on the clicked view's id. Every
 * launch is gated by NetworkControler.FuncNetControl, so a tap opens nothing when that check
 * returns false. The toolbar's home menu item and the back key both start MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, while the up arrow only finishes this screen.
 */
package com.selveren.mobilkentbilgisistemi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;

/**
 * Acts as the View.OnClickListener for its own panels, so a single onClick serves all twelve of
 * them.
 */
public class DiscoverMainListActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_main_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // This title stays fixed, unlike DiscoverListActivity, which replaces its title with the
        // chosen name.
        toolbar_title.setText("Keşfet");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Must come after setContentView, because findViewById needs the inflated layout to find
        // the panels.
        initTopSlideLayout();

    }

    @Override
    public void onClick(View v) {

        // When the check fails, the method returns without acting, and it shows nothing itself.
        if (NetworkControler.FuncNetControl(DiscoverMainListActivity.this)) {
            Intent i;

            // Each case pairs a Places constant with the name that DiscoverListActivity shows in
            // its header and, title-cased, in its toolbar. The ID also picks that screen's colour
            // and place list. A view id with no case here falls through the switch and opens
            // nothing.
            switch (v.getId()) {

                case R.id.btn_mainMenu_sehirMerhezi:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    // The keys must stay "ID" for an int and "NAME" for a String, because
                    // DiscoverListActivity reads them with getInt and getString on the extras
                    // without a null check.
                    i.putExtra("ID", Places.SEHIRMERKEZIID);

                    // The name passes through StringProcess.toTitleCase on the receiving side for
                    // the toolbar, and it is shown unchanged in that screen's header.
                    i.putExtra("NAME", "ŞEHİR MERKEZİ");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Sivrice:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.SIVRICEID);
                    i.putExtra("NAME", "SİVRİCE");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Keban:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.KEBANID);

                    i.putExtra("NAME", "KEBAN");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Baskil:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.BASKILID);

                    i.putExtra("NAME", "BASKİL");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Kovancilar:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.KOVANCILARID);
                    i.putExtra("NAME", "KOVANCILAR");

                    startActivity(i);

                    break;

                case R.id.btn_mainMenu_AlacaKaya:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.ALACAKAYAID);
                    i.putExtra("NAME", "ALACAKAYA");

                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_harput:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.HARPUTID);

                    i.putExtra("NAME", "HARPUT");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Palu:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.PALUID);
                    i.putExtra("NAME", "PALU");

                    startActivity(i);

                    break;

                case R.id.btn_mainMenu_Agin:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.AGINID);
                    i.putExtra("NAME", "AĞIN");

                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Maden:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.MADENID);

                    i.putExtra("NAME", "MADEN");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_KaraKocan:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.KARAKOCANID);

                    i.putExtra("NAME", "KARAKOÇAN");
                    startActivity(i);
                    break;

                case R.id.btn_mainMenu_Aricak:
                    i = new Intent(DiscoverMainListActivity.this, DiscoverListActivity.class);
                    i.putExtra("ID", Places.ARICAKID);
                    i.putExtra("NAME", "ARICAK");

                    startActivity(i);
                    break;
            }
        }
    }



    /**
     * Binds the twelve panel views from the layout to onClick. A panel added here also needs a
     * case in onClick, or its tap opens nothing.
     */
    private void initTopSlideLayout() {

        LinearLayout btn_mainMenu_sehirMerhezi;
        LinearLayout btn_mainMenu_Sivrice;
        LinearLayout btn_mainMenu_harput;
        LinearLayout btn_mainMenu_Palu;
        LinearLayout btn_mainMenu_Keban;
        LinearLayout btn_mainMenu_Agin;
        LinearLayout btn_mainMenu_Baskil;
        LinearLayout btn_mainMenu_Maden;
        LinearLayout btn_mainMenu_Kovancilar;
        LinearLayout btn_mainMenu_KaraKocan;
        LinearLayout btn_mainMenu_AlacaKaya;
        LinearLayout btn_mainMenu_Aricak;

        // The casts assume every panel in the layout is a LinearLayout. An id absent from the
        // layout gives null, and its setOnClickListener call below would then throw a
        // NullPointerException.
        btn_mainMenu_sehirMerhezi = (LinearLayout) findViewById(R.id.btn_mainMenu_sehirMerhezi);
        btn_mainMenu_Sivrice = (LinearLayout) findViewById(R.id.btn_mainMenu_Sivrice);
        btn_mainMenu_harput = (LinearLayout) findViewById(R.id.btn_mainMenu_harput);
        btn_mainMenu_Palu = (LinearLayout) findViewById(R.id.btn_mainMenu_Palu);
        btn_mainMenu_Keban = (LinearLayout) findViewById(R.id.btn_mainMenu_Keban);
        btn_mainMenu_Agin = (LinearLayout) findViewById(R.id.btn_mainMenu_Agin);
        btn_mainMenu_Baskil = (LinearLayout) findViewById(R.id.btn_mainMenu_Baskil);
        btn_mainMenu_Maden = (LinearLayout) findViewById(R.id.btn_mainMenu_Maden);
        btn_mainMenu_Kovancilar = (LinearLayout) findViewById(R.id.btn_mainMenu_Kovancilar);
        btn_mainMenu_KaraKocan = (LinearLayout) findViewById(R.id.btn_mainMenu_KaraKocan);
        btn_mainMenu_AlacaKaya = (LinearLayout) findViewById(R.id.btn_mainMenu_AlacaKaya);
        btn_mainMenu_Aricak = (LinearLayout) findViewById(R.id.btn_mainMenu_Aricak);


        // All panels share this one listener, so the order of registration has no effect.
        btn_mainMenu_harput.setOnClickListener(this);
        btn_mainMenu_Agin.setOnClickListener(this);
        btn_mainMenu_sehirMerhezi.setOnClickListener(this);
        btn_mainMenu_Sivrice.setOnClickListener(this);
        btn_mainMenu_Palu.setOnClickListener(this);
        btn_mainMenu_Keban.setOnClickListener(this);
        btn_mainMenu_Baskil.setOnClickListener(this);
        btn_mainMenu_Maden.setOnClickListener(this);
        btn_mainMenu_Kovancilar.setOnClickListener(this);
        btn_mainMenu_KaraKocan.setOnClickListener(this);
        btn_mainMenu_AlacaKaya.setOnClickListener(this);
        btn_mainMenu_Aricak.setOnClickListener(this);

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;

    }
    /**
     * menu_home starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and the up arrow only finishes
     * this screen. Any other item goes to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retun = true;
        switch (item.getItemId()) {

            case R.id.menu_home:
                Intent i = new Intent(DiscoverMainListActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                retun = super.onOptionsItemSelected(item);
                break;
        }
        return retun;

    }

    /**
     * Back leaves this screen and then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. If
     * MainActivity is already in the task, the activities above it are cleared rather than a
     * second copy being stacked on top.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

       finish();
        Intent i = new Intent(DiscoverMainListActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
