/*
 * Lists health places in a grid, and the Places id passed as the "ID" extra decides what is shown.
 * AdapterFill builds the adapter for three cases. The health root id gives four fixed sub-category
 * tiles, the on-duty pharmacy id gives a pharmacy list from SentryPharmacyBL, and any other id is
 * treated as a category fetched through PlaceBL. onCreate loads once on a worker thread behind a
 * loading dialog, swipe-to-refresh repeats the load, and both bind the grid on the UI thread.
 */
package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.HealtBL.HealtAdapter;
import com.selveren.mobilkentbilgisistemi.HealtBL.SentryPharmacy;
import com.selveren.mobilkentbilgisistemi.HealtBL.SentryPharmacyAdapter;
import com.selveren.mobilkentbilgisistemi.HealtBL.SentryPharmacyBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.util.ArrayList;
import java.util.List;

public class HealthListActivity extends AppCompatActivity {


    /**
     * Reset at the start of every AdapterFill. It stays empty in the on-duty pharmacy case, whose
     * list is held only by its adapter.
     */
    List<Place> hList;

    /**
     * Either a HealtAdapter or a SentryPharmacyAdapter, depending on ID; null until a fill
     * completes.
     */
    BaseAdapter adapter;

    GridView gridView;

    Dialog dialog;

    int ID;
    String NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // "ID" drives AdapterFill, and "NAME" titles both the toolbar (title-cased) and the
        // heading text view. Without extras, getExtras() returns null and this line throws.
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");
        toolbar_title.setText(StringProcess.toTitleCase(NAME));

        hList = new ArrayList<Place>();

        TextView tv = (TextView) findViewById(R.id.tv_health_head);

        tv.setText(NAME);

        dialog = new LoadingScreen().Loading(this);

        gridView = (GridView) findViewById(R.id.gridView_healt_List);

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(true);
                        dialog.show();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    AdapterFill();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs even when the sleep or the fill threw, so the refresh
                                // spinner and dialog are still cleared, and the grid is bound to
                                // whatever adapter holds, possibly the previous one.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gridView.onRemoteAdapterDisconnected();
                                        gridView.setAdapter(adapter);
                                        swipeRefreshLayout.setRefreshing(false);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).start();
                    }
                });


        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdapterFill();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Sleeping after the load keeps the dialog visible for at least
                    // LoadingScreen's thread time.
                    Thread.sleep(new LoadingScreen().getTHREADTIME());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridView.onRemoteAdapterDisconnected();

                        gridView.setAdapter(adapter);

                        dialog.dismiss();
                    }
                });
            }
        }).

                start();
    }


    void AdapterFill() {

        // Starting from an empty list matters for the fixed entries: a second fill for
        // Places.SAGLIKID yields 4 tiles, not 8.
        hList = new ArrayList<Place>();

        // The root health id gives four tiles whose ids are the sub-category constants
        // HASTANELERID, SAGLIKOCAKLARIID, ECZANELERID and NOBETCIECZANELERID, each with a name and
        // an image URL.
        if (ID == Places.SAGLIKID) {

            Place h1 = new Place();
            h1.setName("HASTANELER");
            h1.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/hastane.jpg");
            h1.setId(String.valueOf(Places.HASTANELERID));
            hList.add(h1);


            Place h2 = new Place();
            h2.setName("SAĞLIK OCAKLARI");
            h2.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/saglik.jpg");
            h2.setId(String.valueOf(Places.SAGLIKOCAKLARIID));
            hList.add(h2);


            Place h3 = new Place();
            h3.setName("ECZANELER");
            h3.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/eczane.jpg");
            h3.setId(String.valueOf(Places.ECZANELERID));
            hList.add(h3);


            Place h4 = new Place();
            h4.setName("NÖBETÇİ ECZANELER");
            h4.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/nobetci.jpg");
            h4.setId(String.valueOf(Places.NOBETCIECZANELERID));
            hList.add(h4);

            adapter = new HealtAdapter(this, this.hList);

        } else if (ID == Places.NOBETCIECZANELERID) {

            // On-duty pharmacies come from SentryPharmacyBL instead of PlaceBL and use their own
            // adapter type.
            List<SentryPharmacy> sList = new SentryPharmacyBL().SentryPharmacy();

            adapter = new SentryPharmacyAdapter(this, sList);

        } else {

            // Any other id, such as Places.HASTANELERID, is sent to MekanListesi as a string to
            // fetch that category's places.
            hList = new PlaceBL().MekanListesi(String.valueOf(ID));

            adapter = new HealtAdapter(this, this.hList);

        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // true for the two items handled here; otherwise the superclass result.
        boolean f = true;
        switch (item.getItemId()) {
            case R.id.menu_home:
                Intent i = new Intent(HealthListActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            // The up arrow closes this screen and returns to the caller, unlike the home item,
            // which goes to MainActivity with CLEAR_TOP.
            case android.R.id.home:
                finish();
                break;
            default:
                f = super.onOptionsItemSelected(item);
        }
        return f;
    }
}
