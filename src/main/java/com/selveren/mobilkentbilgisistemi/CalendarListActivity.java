/*
 * Lists the events of one category in a grid. The category ID and title come from the intent, and
 * the ID also picks the header color through ColorSettingsText. Loading runs off the UI thread:
 * AdapterFill queries CalendarBL and stores a new CalendarAdapter in the shared adapter field, and
 * a runOnUiThread block then installs it and closes the loading dialog. A swipe-to-refresh gesture
 * repeats the same sequence with its own delay.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.CalendarBL.Calendar;
import com.selveren.mobilkentbilgisistemi.CalendarBL.CalendarAdapter;
import com.selveren.mobilkentbilgisistemi.CalendarBL.CalendarBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.util.ArrayList;
import java.util.List;

public class CalendarListActivity extends AppCompatActivity {
    /**
     * Written by AdapterFill on a worker thread and read on the UI thread only inside the
     * runOnUiThread block queued after the fill; stays null until the first fill succeeds.
     */
    BaseAdapter   adapter;
    GridView      gridView;
    Dialog dialog;
    /**
     * ID selects both the event query and the color; COLOR holds a color resource id, not a color
     * value.
     */
    int           ID, COLOR;
    String        NAME;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_list);

        // getExtras() must not be null here; getInt returns 0 when the ID key is absent.
        ID   = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");
        // Must come after ID is read, since the color is chosen from it.
        COLOR= ColorSettingsText();

        /*Custom Action bar*/
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(StringProcess.toTitleCase(NAME));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Created once and shared by the first load, every refresh and onDestroy.
        dialog = new LoadingScreen().Loading(this);
        gridView = (GridView) findViewById(R.id.gridView_calendar_List);
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        final LinearLayout linearLay_calendar_color_panel = (LinearLayout) findViewById(R.id.linearLay_calendar_color_panel);
        final TextView tv_calendar_head = (TextView)findViewById(R.id.tv_calendar_head);

        tv_calendar_head.setText(NAME);
        // COLOR is a resource id, which is why setBackgroundResource is used.
        linearLay_calendar_color_panel.setBackgroundResource(COLOR);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This method performs the actual data-refresh operation.
                        // The method calls setRefreshing(false) when it's finished.
                        swipeRefreshLayout.setRefreshing(true);
                        dialog.show();
                        // On refresh the list is rebuilt on a worker thread after a fixed 1000 ms
                        // delay, then the spinner and dialog are cleared together on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    AdapterFill();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs even when AdapterFill threw; the grid then gets the
                                // previous adapter again, and the spinner and dialog are still
                                // cleared.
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
                }
        );



        dialog.show();
        // The first load fills the adapter before the LoadingScreen delay, the reverse of the
        // refresh order; a failed fill still reaches the UI block, which then sets a null adapter.
        new Thread(new Runnable(){
            @Override
            public void run(){
                try {AdapterFill();}
                catch(Exception e){e.printStackTrace();}
                try {
                    Thread.sleep(new LoadingScreen().getTHREADTIME());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // GridView calls must run on the UI thread.
                runOnUiThread(new Runnable() {@Override public void run() {
                    gridView.onRemoteAdapterDisconnected();
                    gridView.setAdapter(adapter);
                    dialog.dismiss();
                }});
            }}).start();
    }

    /**
     * Replaces adapter with a fresh CalendarAdapter for the current ID; the empty list created
     * first is always overwritten by one of the two queries.
     */
    void AdapterFill(){
        List<Calendar> hList = new ArrayList<>();

        // The annual-calendar ID loads the unfiltered list; any other ID goes to the query as a
        // decimal string, so 7 becomes "7".
        if(ID== Places.YILLIKTAKVIMID)
            hList = new CalendarBL().EtkinlikTakvimiListesi();
        else
            hList = new CalendarBL().EtkinlikTakvimiListesi(String.valueOf(ID));


        adapter = new CalendarAdapter(this, hList, ID);
    }

    /**
     * Maps the category ID to a color resource through a chain of comparisons; an ID that matches
     * none of them, including 0 from a missing extra, falls back to the annual-calendar color.
     */
    int ColorSettingsText(){
        int i = R.color.yillik_takvim;

        if(ID == Places.TIYATROID)
            i = R.color.tiyatro;
        else if(ID == Places.SINEMAID)
            i= R.color.sinema;
        else if(ID == Places.KONSERID)
            i= R.color.konser;
        else if(ID == Places.SERGIID)
            i= R.color.sergi;
        else if(ID == Places.KONFERANSID)
            i= R.color.konferans;
        else if(ID == Places.FESTIVALVESENLIKID)
            i= R.color.festival_senlik;
        else if(ID == Places.DIGERETKINLIKLERID)
            i= R.color.diger_etkinlikler;
        else if(ID == Places.YILLIKTAKVIMID)
            i= R.color.yillik_takvim;

        return i;
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Same menu handling as the other event screens: Up finishes, the home item returns to
     * MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and anything else is left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean a = true;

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
                a = super.onOptionsItemSelected(item);
        }
        return a;

    }
}
