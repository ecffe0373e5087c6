/*
 * Shows a grid of places for the ID passed in the starting Intent, under a header tinted by a
 * colour resource chosen from that ID. onCreate reads the "ID" and "NAME" extras before anything
 * else, because ColorSettingsText and the titles depend on them. A background thread calls
 * AdapterFill, which builds an adapter from PlaceBL's list for that ID. The thread then posts back
 * to the UI thread to attach the adapter and dismiss the loading dialog. Swipe-to-refresh repeats
 * the same path, and it shares the adapter and dialog fields with the first load.
 */
package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.DiscoverBL.DiscoverAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListActivity extends AppCompatActivity {
    /**
     * Replaced as a whole by AdapterFill on a worker thread and read on the UI thread when
     * attached to the grid. If a fill throws before assigning it, the previous adapter is attached
     * again, or null if no fill has succeeded yet.
     */
    BaseAdapter adapter;
    /**
     * The one loading dialog, shown before each load and dismissed on the UI thread once the grid
     * has its adapter.
     */
    Dialog di;

    /**
     * Display name from the "NAME" extra, shown title-cased in the toolbar and unchanged in the
     * header.
     */
    String NAME;
    /**
     * A colour resource id, not a colour value, which is why it goes through
     * setBackgroundResource.
     */
    int COLOR;
    /**
     * Key from the "ID" extra; it selects both the header colour and the list that AdapterFill
     * fetches.
     */
    int ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_list);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
         TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Keşfet");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        // getExtras() is used without a null check, so the launching Intent must carry extras; a
        // missing "ID" reads as 0.
        ID = getIntent().getExtras().getInt("ID");

        NAME =getIntent().getExtras().getString("NAME");
        // Must run after ID is assigned, since ColorSettingsText branches on it.
        COLOR = ColorSettingsText();
        // Replaces the fixed title set above now that the name is known.
        toolbar_title.setText(StringProcess.toTitleCase(NAME));

        LinearLayout ly_color;
        TextView tv_discover_head;
        final GridView gridView ;


        ly_color=(LinearLayout)findViewById(R.id.linearLay_discover_color_panel);
        tv_discover_head = (TextView)findViewById(R.id.tv_discover_head);
        gridView = (GridView)findViewById(R.id.gridView_discover_List);

        tv_discover_head.setText(NAME);
        ly_color.setBackgroundResource(COLOR);






        // Created once and reused by both the initial load and every refresh.
        di = new LoadingScreen().Loading(DiscoverListActivity.this);

        //SwipeRefresh
        final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout =
                (android.support.v4.widget.SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(
                new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        swipeRefreshLayout.setRefreshing(true);
                        di.show();
                        // The one-second sleep comes before the fetch, so the spinner and dialog
                        // stay up at least that long. An exception from either step is only
                        // printed, and the UI step below still runs.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    AdapterFill();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Views may only be touched on the UI thread, hence
                                        // runOnUiThread; the grid gets the newly built adapter
                                        // rather than a change notice.
                                        gridView.onRemoteAdapterDisconnected();
                                        gridView.setAdapter(adapter);
                                        swipeRefreshLayout.setRefreshing(false);
                                        di.dismiss();
                                    }
                                });
                            }
                        }).start();
                    }
                }
        );


        di.show();


        // Unlike a refresh, the fill runs before the pause here, and the pause length comes from
        // LoadingScreen.getTHREADTIME. The dialog shown just above stays up through both.
        new Thread(new Runnable() {
            public void run() {


                try {
                    AdapterFill();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(new LoadingScreen().getTHREADTIME());

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    public void run() {

                        gridView.onRemoteAdapterDisconnected();
                        gridView.setAdapter(adapter);
                        di.dismiss();
                    }
                });
            }
        }).start();













  }
    /**
     * Runs only on worker threads. It converts ID to a string for PlaceBL.MekanListesi and wraps
     * the returned list in a DiscoverAdapter, and attaching the adapter is left to the caller's
     * UI-thread step.
     */
    void AdapterFill(){
        List<Place> mekanList = new ArrayList<>();
        mekanList = new PlaceBL().MekanListesi(String.valueOf(ID));

        adapter = new DiscoverAdapter(DiscoverListActivity.this, mekanList, ID);
     }
    /**
     * Maps ID to a colour resource through a chain of equality tests against the Places constants,
     * and the first match wins. Any ID that matches none gets R.color.arincak, the same colour as
     * the ARICAKID branch.
     */
    int ColorSettingsText(){

        int sonuc = R.color.arincak;
        if (ID ==  Places.SEHIRMERKEZIID){
            sonuc = R.color.sehir_merkezi;


        } else if (ID ==  Places.HARPUTID){
            sonuc = R.color.harput;

        }
        else if (ID ==  Places.SIVRICEID){
            sonuc = R.color.sivrice;

        }else if (ID ==  Places.PALUID){
            sonuc = R.color.palu;

        }else if (ID ==  Places.KEBANID){
            sonuc = R.color.keban;

        }else if (ID ==  Places.AGINID){
            sonuc = R.color.agin;

        }else if (ID ==  Places.BASKILID){
            sonuc = R.color.baskil;

        }else if (ID ==  Places.MADENID){
            sonuc = R.color.maden;

        }else if (ID ==  Places.KOVANCILARID){
            sonuc = R.color.kovancilar;

        }else

        if (ID ==  Places.KARAKOCANID){
            sonuc = R.color.karakocan;

        }else if (ID ==  Places.ALACAKAYAID){
            sonuc = R.color.alacakaya;

        }else if (ID ==  Places.ARICAKID){
            sonuc = R.color.arincak;

        }else


            sonuc = R.color.arincak;


        return sonuc;
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        di.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_home supplies the home item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retun = true;
        // android.R.id.home is the up arrow enabled in onCreate and only closes this screen.
        // menu_home starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities
        // above an existing MainActivity in the task.
        switch (item.getItemId()) {
            case android.R.id.home:


                finish();

                break;

            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            default:
                retun = super.onOptionsItemSelected(item);
                break;
        }

        return retun;
    }
}
