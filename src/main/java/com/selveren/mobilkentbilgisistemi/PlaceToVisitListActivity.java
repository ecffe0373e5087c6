/*
 * Shows a grid of places for the category whose ID, NAME and TAG come from the launching intent's
 * extras. onCreate sets up the toolbar and shows a loading dialog, then starts a worker thread.
 * The worker calls AdapterFill, sleeps for LoadingScreen's thread time, and then on the UI thread
 * puts the new adapter on the grid and closes the dialog. A pull-to-refresh runs the same path,
 * but sleeps one second before the fill. AdapterFill either builds a fixed list of thirteen
 * entries when ID equals Places.GORMEDENGITMEID, or asks PlaceBL.MekanListesi for the list. The
 * hList and adapter fields pass the result from the worker to the UI runnable.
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

import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.PlaceToVisitBL.PlaceToVisitAdapter;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.util.ArrayList;
import java.util.List;

public class PlaceToVisitListActivity extends AppCompatActivity {
    /**
     * TAG, ID and NAME are read once from the intent extras in onCreate. ID decides which branch
     * AdapterFill takes, and NAME is used as both the toolbar title and the header text.
     */
    String TAG;
    int ID;
    String NAME;
    /**
     * AdapterFill replaces this list with a new one on each call instead of clearing it.
     */
    List<Place> hList;
    GridView gridView;
    Dialog dialog;
    /**
     * Each AdapterFill makes a new adapter, and the UI runnable installs whatever this field
     * holds. If a fill throws, the grid gets the adapter from the previous fill, or null on the
     * first load.
     */
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_to_visit_list);
        // The intent must carry extras. Bundle.getInt returns 0 when the ID key is absent, so a
        // missing ID is treated as 0.
        TAG = getIntent().getExtras().getString("TAG");
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The toolbar shows NAME in title case, while the header below gets NAME unchanged.
        toolbar_title.setText(StringProcess.toTitleCase(NAME));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        hList = new ArrayList<>();
        TextView tv = (TextView) findViewById(R.id.tv_head);
        tv.setText(NAME);

        // One dialog is made here and reused by the first load and by every refresh, each of which
        // shows it and later dismisses it.
        dialog = new LoadingScreen().Loading(this);
        gridView = (GridView) findViewById(R.id.gridView_List);
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                dialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The sleep and the fill share one try. An interrupt during the sleep
                            // skips AdapterFill, and the previous adapter is put back on the grid.
                            Thread.sleep(1000);
                            AdapterFill();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gridView.onRemoteAdapterDisconnected();
                                gridView.setAdapter(adapter);
                                // The swipe spinner stops only after the new adapter is in place.
                                swipeRefreshLayout.setRefreshing(false);
                                dialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        });
        // The first load starts without a swipe. It fills first and then sleeps, the reverse of
        // the refresh order.
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    AdapterFill();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // The sleep has its own try, so the dialog stays up for LoadingScreen's delay
                    // even when the fill above threw.
                    Thread.sleep(new LoadingScreen().getTHREADTIME());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Views are changed only on the UI thread. The worker thread never touches them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridView.onRemoteAdapterDisconnected();
                        gridView.setAdapter(adapter);
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds hList, then wraps it in a new PlaceToVisitAdapter kept in the adapter field for the
     * caller to install. For example, when ID equals Places.GORMEDENGITMEID, the grid gets the
     * thirteen entries h1 to h13 in the order written, each with a name, a drawable and an id.
     */
    void AdapterFill(){
        hList = new ArrayList<>();
        if(ID==Places.GORMEDENGITMEID){
            Place h1 = new Place();
            h1.setName("CAMİLER VE TÜRBELER");
            h1.setResID(R.drawable.place_camiler);
            // Ids are stored as strings, the same form the else branch passes to MekanListesi.
            h1.setId(String.valueOf(Places.CAMILERVETURBELERID));
            hList.add(h1);

            Place h2 = new Place();
            h2.setName("KİLİSELER");
            h2.setResID(R.drawable.place_kiliseler);
            h2.setId(String.valueOf(Places.KILISELERID));
            hList.add(h2);

            Place h3 = new Place();
            h3.setName("KALELER VE KÖPRULER");
            h3.setResID(R.drawable.place_kaleler);
            h3.setId(String.valueOf(Places.KALELERVEKOPRULERID));
            hList.add(h3);

            Place h4 = new Place();
            h4.setName("HAMAMLAR");
            h4.setResID(R.drawable.place_hamamlar);
            h4.setId(String.valueOf(Places.HAMAMLARID));
            hList.add(h4);

            Place h5 = new Place();
            h5.setName("AVMLER");
            h5.setResID(R.drawable.place_avmler);
            h5.setId(String.valueOf(Places.AVMLERID));
            hList.add(h5);

            Place h6 = new Place();
            h6.setName("DOĞAL GUZELLİKLER");
            h6.setResID(R.drawable.place_piknikalanlari);
            h6.setId(String.valueOf(Places.DOGALGUZELLIKLERID));
            hList.add(h6);

            Place h7 = new Place();
            h7.setName("MAGARALAR VE HÖYÜKLER");
            h7.setResID(R.drawable.place_magaralar);
            h7.setId(String.valueOf(Places.MAGARALARVEHOYUKLERID));
            hList.add(h7);

            Place h8 = new Place();
            h8.setName("HAZAR GÖLÜ");
            h8.setResID(R.drawable.place_hazargolu);
            h8.setId(String.valueOf(Places.HAZARGOLUID));
            hList.add(h8);

            Place h9 = new Place();
            h9.setName("KAYAK MERKEZİ");
            h9.setResID(R.drawable.place_kayakmerkezi);
            h9.setId(String.valueOf(Places.KAYAKMERKEZIID));
            hList.add(h9);

            Place h10 = new Place();
            h10.setName("KEBAN BARAJI");
            h10.setResID(R.drawable.place_keban);
            h10.setId(String.valueOf(Places.KEBANBARAJIID));
            hList.add(h10);

            Place h11 = new Place();
            h11.setName("TARIHI VE TURISTIK YERLER");
            h11.setResID(R.drawable.place_tarihi);
            h11.setId(String.valueOf(Places.TARIHIVETURISTIKID));
            hList.add(h11);

            Place h12 = new Place();
            h12.setName("MUZELER VE KÜTÜPHANELER");
            h12.setResID(R.drawable.place_muze);
            h12.setId(String.valueOf(Places.MUZELERVEKUTUPHANELERID));
            hList.add(h12);

            Place h13 = new Place();
            h13.setName("ÇEŞMELER");
            h13.setResID(R.drawable.place_cesmeler);
            h13.setId(String.valueOf(Places.CESMELERID));
            hList.add(h13);
        }else{
            // Every other ID is passed as a string to MekanListesi. This runs on a worker for
            // the first load and for a refresh.
            hList = new PlaceBL().MekanListesi(String.valueOf(ID));
        }
        // The adapter gets this activity as its context and the list just built.
        adapter=new PlaceToVisitAdapter(this,hList);
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_home item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow only finishes this screen, which returns to the activity below it
                // in the task.
                finish();
                break;
            case R.id.menu_home:
                Intent i=new Intent(this,MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in this task has every activity above
                // it closed, this one included, instead of a new copy being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            default:
                // Items not handled here go to the base class, and its result is returned.
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

 @Override
    public void onBackPressed() {
        super.onBackPressed();
     finish();

    }

}
