/*
 * Shows a grid of items for the ID passed in the starting Intent, under a header tinted by a
 * colour resource chosen from that ID, using the same load-and-refresh flow as
 * DiscoverListActivity. onCreate reads the "ID" and "NAME" extras first, because the toolbar title
 * and ColorSettingsText both need them. A worker thread calls AdapterFill, which builds a
 * FolkCultureAdapter from FolkCultureBL.CultureList, then posts to the UI thread to attach it and
 * dismiss the loading dialog. Swipe-to-refresh repeats that path, and the first load and every
 * refresh share the adapter, grid and dialog fields.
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

import com.selveren.mobilkentbilgisistemi.FolkCultureBL.FolkCultureAdapter;
import com.selveren.mobilkentbilgisistemi.FolkCultureBL.FolkCultureBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.util.ArrayList;
import java.util.List;

public class FolkCultureListActivity extends AppCompatActivity {

    /**
     * Display name from the "NAME" extra, shown title-cased in the toolbar and unchanged in the
     * header.
     */
    String NAME;
    /**
     * A colour resource id from ColorSettingsText, applied with setBackgroundResource.
     */
    int COLOR;
    /**
     * Key from the "ID" extra; it picks both the header colour and the list that AdapterFill
     * fetches.
     */
    int ID;

    /**
     * Looked up in onCreate, so a refresh before the initial load has reached the UI thread
     * finds it.
     */
    GridView gridView ;
    /**
     * Shown before each load and dismissed on the UI thread once the grid has its adapter.
     */
    Dialog di;
    /**
     * Written by AdapterFill on a worker thread and attached on the UI thread; it stays null until
     * a fill succeeds.
     */
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folk_culture_list);

        // The extras are read before the toolbar is built, so the title can be set from NAME
        // straight away. getExtras() is used without a null check, so the caller must supply
        // extras.
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");
        COLOR = ColorSettingsText();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(StringProcess.toTitleCase(NAME));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Created once and reused by the initial load and every refresh.
        di = new LoadingScreen().Loading(FolkCultureListActivity.this);
        gridView = (GridView) findViewById(R.id.gridView_folk_culture_List);


        //Refresh
        final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout =
                (android.support.v4.widget.SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        LinearLayout linearLay_calendar_color_panel;
        TextView tv_calendar_head;
        // The header panel and text use the calendar ids of this layout, and here they carry the
        // name and the colour.
        linearLay_calendar_color_panel = (LinearLayout) findViewById(R.id.linearLay_calendar_color_panel);
        tv_calendar_head = (TextView)findViewById(R.id.tv_calendar_head);

         tv_calendar_head.setText(NAME);
        linearLay_calendar_color_panel.setBackgroundResource(COLOR);
        swipeRefreshLayout.setOnRefreshListener(
                new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        swipeRefreshLayout.setRefreshing(true);
                        di.show();
                        // The one-second sleep comes before the fetch, so the spinner and dialog
                        // stay visible at least that long. Exceptions are only printed, and the UI
                        // step still runs.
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
                                        // The grid is changed only on the UI thread, and it
                                        // receives the new adapter built on the worker thread.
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


        // On the first load the fetch runs before the pause, which lasts
        // LoadingScreen.getTHREADTIME. The dialog shown just above covers both steps.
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
     * Runs only on worker threads. It converts ID to a string for FolkCultureBL.CultureList and
     * stores a new FolkCultureAdapter in adapter, and attaching it is left to the UI-thread step.
     * If CultureList throws, adapter keeps its previous value.
     */
    void AdapterFill() {




        List<Place> hList = new ArrayList<>();

        // The list is typed as Place, the same element type the place screens use.
        hList = new FolkCultureBL().CultureList(String.valueOf(ID));
        adapter = new FolkCultureAdapter(FolkCultureListActivity.this, hList, ID);
    }


    /**
     * Maps ID to a colour resource through a chain of equality tests against the Places constants,
     * and the first match wins. An unmatched ID gets R.color.ninni, the same colour as the
     * NINNILERID branch.
     */
    int ColorSettingsText(){

        int sonuc = R.color.ninni;
        if (ID ==  Places.EFSANELERID){
            sonuc = R.color.efsaneler;


        } else if (ID ==  Places.GIYIMID){
            sonuc = R.color.giyim;

        }
        else if (ID ==  Places.HALKOYUNLARIID){
            sonuc = R.color.halkoyunu;

        }else if (ID ==  Places.HARPUTMUSIKISIKULTURID){
            sonuc = R.color.harput_musikisi_kultur;

        }else if (ID ==  Places.MANILERID){
            sonuc = R.color.mani;

        }else if (ID ==  Places.NINNILERID){
            sonuc = R.color.ninni;

        }else
            sonuc = R.color.ninni;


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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retun = true;
        // The up arrow only closes this screen, and menu_home starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP. Any other item goes to the superclass, and its result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:


                finish();
                break;

            case R.id.menu_home:
                Intent i = new Intent(FolkCultureListActivity.this, MainActivity.class);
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
