/*
 * Shows the places on one route, given by the ID, NAME, TAG and URLMAP extras of the launching
 * intent. onCreate shows a loading dialog and starts a worker thread. The worker calls AdapterFill
 * to fetch the route's places through RouteBL.RoutePlaceList, waits for LoadingScreen's delay, and
 * then on the UI thread installs the adapter and closes the dialog. Pull-to-refresh repeats the
 * load after a one-second sleep. A floating button, hidden at start, is wired to open URLMAP in
 * the Google Maps app.
 */
package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.RouteBL.RouteBL;
import com.selveren.mobilkentbilgisistemi.RouteBL.RoutePlacesAdapter;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.util.ArrayList;
import java.util.List;

public class RoutePlaceListActivity extends AppCompatActivity {
    String TAG;
    int ID;
    /**
     * URLMAP holds the map link that the floating button's handler opens.
     */
    String NAME,URLMAP;
    List<Place> hList;
    GridView gridView;
    Dialog dialog;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_place_list);
        TAG = getIntent().getExtras().getString("TAG");
        // The intent must carry extras. A missing ID key reads as 0, and that 0 is then passed as
        // "0" to RoutePlaceList.
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");
        URLMAP = getIntent().getExtras().getString("URLMAP");
        Log.wtf(TAG,"onCreate:"+URLMAP+"s");
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The toolbar gets NAME in title case, and the header below gets it unchanged.
        toolbar_title.setText(StringProcess.toTitleCase(NAME));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        FloatingActionButton fab=(FloatingActionButton)findViewById(R.id.fab);
        // The button is hidden from the start, but the handler below is still attached.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLMAP));
                // setPackage limits the view intent to the Google Maps app. resolveActivity
                // returns null when no matching activity exists, and then the tap does nothing.
                intent.setPackage("com.google.android.apps.maps");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        hList = new ArrayList<>();
        TextView tv = (TextView) findViewById(R.id.tv_head);
        tv.setText(NAME);

        // One dialog serves the first load and every refresh.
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
                            // The sleep and the fill share one try. An interrupt skips the fill,
                            // and the previous adapter is put back.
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
                                // The spinner stops only after the new adapter is on the grid.
                                swipeRefreshLayout.setRefreshing(false);
                                dialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        });
        // The first load runs without a swipe. It fills first and then sleeps, the reverse of the
        // refresh order.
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
                    // The sleep has its own try, so the dialog stays up for the delay even after a
                    // failed fill.
                    Thread.sleep(new LoadingScreen().getTHREADTIME());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The grid is given its adapter on the UI thread.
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
     * Fetches this route's places and builds a new adapter. It runs on a worker for the first
     * load and for a refresh.
     */
    void AdapterFill(){
        hList = new ArrayList<>();
        // The route's int ID is passed to RoutePlaceList as its decimal string.
        hList = new RouteBL().RoutePlaceList(String.valueOf(ID));
        // The new adapter replaces the field, and the caller's UI runnable then installs it.
        adapter=new RoutePlacesAdapter(this,hList);
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_home for the home item handled below.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up only finishes this screen.
                finish();
                break;
            case R.id.menu_home:
                Intent i=new Intent(this,MainActivity.class);
                // CLEAR_TOP closes every activity above an existing MainActivity in this task,
                // this one included.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

}
