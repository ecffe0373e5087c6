/*
 * Shows a grid of food places with two tabs, one for regional dishes and one for restaurants, and
 * a loading dialog while data loads. The selected tab is not stored in a field. Instead it is read
 * back from which indicator layout is visible, and AdapterFill uses that to choose the Places
 * category and build a FoodAdapter into the shared pList and adapter fields. onCreate starts a
 * first load on a worker thread and swipe-to-refresh repeats it, with both binding the grid on the
 * UI thread, while tab taps reload directly on the UI thread.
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
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.FoodBL.FoodAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

import java.util.ArrayList;
import java.util.List;

public class FoodListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the "ID" and "NAME" intent extras in onCreate.
     */
    int ID;
    String NAME;

    /**
     * Replaced by each AdapterFill call; holds the places behind the current adapter.
     */
    List<Place> pList;
    /**
     * Written by AdapterFill on worker threads and on the UI thread, and read whenever the grid is
     * bound. It stays null until a fill has returned from MekanListesi.
     */
    BaseAdapter adapter;

    GridView gridView;

    /**
     * Created once in onCreate and shared by the first load, every refresh and onDestroy.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Elazig Mutfağı");
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        final LinearLayout linearLay_Pictures = (LinearLayout) findViewById(R.id.linearLay_Pictures);
        final LinearLayout linearLay_Videos = (LinearLayout) findViewById(R.id.linearLay_Videos);
        linearLay_Pictures.setOnClickListener(this);
        linearLay_Videos.setOnClickListener(this);

        // getExtras() must not be null here, so the caller has to start this screen with extras. A
        // missing "ID" key yields 0 and a missing "NAME" yields null.
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");

        pList = new ArrayList<>();


        dialog = new LoadingScreen().Loading(this);
        gridView = (GridView) findViewById(R.id.gridView_multimedia_List);

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(true);
                        dialog.show();
                        // The refresh reloads on a worker thread after 1000 ms and binds the grid,
                        // looked up in onCreate, on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    AdapterFill();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs even when the sleep or AdapterFill threw, so the spinner
                                // and dialog are still cleared and the grid is rebound to whatever
                                // adapter holds, possibly the previous list.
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


        // Shown before the worker starts and dismissed only by the UI-thread step that binds the
        // grid.
        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first load reads the tab state straight from the layout, so before any
                    // tap the category depends on which indicator the layout makes visible.
                    AdapterFill();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The sleep comes after the load, so the dialog stays up for at least
                    // LoadingScreen's thread time even when the fill returns quickly.
                    Thread.sleep(new LoadingScreen().getTHREADTIME());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Binding happens on the UI thread because the grid is a view; the worker
                        // only prepares adapter.
                        gridView.onRemoteAdapterDisconnected();

                        gridView.setAdapter(adapter);

                        dialog.dismiss();
                    }
                });
            }
        }).

        start();
    }

    // The selected tab decides the list: regional dishes or restaurants.
    void AdapterFill()

    {
        // A VISIBLE videos indicator selects regional dishes, and anything else, including
        // INVISIBLE or GONE, selects restaurants. For example, after a tap on linearLay_Videos
        // this loads Places.YORESELYEMEKID.
        if (((LinearLayout) findViewById(R.id.linearLay_videos_button)).

                getVisibility() ==View.VISIBLE)

        {
            // MekanListesi takes the category id as a string, so the int constant is converted
            // with String.valueOf.
            pList = new PlaceBL().MekanListesi(String.valueOf(Places.YORESELYEMEKID));
            adapter = new FoodAdapter(this, this.pList);
        }

        else

        {
            pList = new PlaceBL().MekanListesi(String.valueOf(Places.RESTAURANTLARID));
            adapter = new FoodAdapter(this, this.pList);
        }

    }

    @Override
    public void onClick(View v) {
        // Each tab sets its text colours and indicator visibility first, because AdapterFill reads
        // that visibility to pick the category. Filling before the visibility change would load
        // the previous tab's list.
        switch (v.getId()) {
            case R.id.linearLay_Videos:
                ((TextView) findViewById(R.id.tv_videos)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) findViewById(R.id.tv_pictures)).setTextColor(getResources().getColor(R.color.text_grey));

                ((LinearLayout) findViewById(R.id.linearLay_pictures_button)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.linearLay_videos_button)).setVisibility(View.VISIBLE);
                // Unlike onCreate and refresh, this load runs on the UI thread and shows no
                // loading dialog.
                AdapterFill();
                // Looked up again, which gives the same view already stored by onCreate.
                gridView = (GridView) findViewById(R.id.gridView_multimedia_List);

                gridView.onRemoteAdapterDisconnected();
                gridView.setAdapter(adapter);
                break;

            case R.id.linearLay_Pictures:
                ((TextView) findViewById(R.id.tv_videos)).setTextColor(getResources().getColor(R.color.text_grey));
                ((TextView) findViewById(R.id.tv_pictures)).setTextColor(getResources().getColor(R.color.white));

                ((LinearLayout) findViewById(R.id.linearLay_pictures_button)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.linearLay_videos_button)).setVisibility(View.INVISIBLE);
                AdapterFill();
                gridView = (GridView) findViewById(R.id.gridView_multimedia_List);

                gridView.onRemoteAdapterDisconnected();
                gridView.setAdapter(adapter);
                break;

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
                Intent i = new Intent(FoodListActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                f = super.onOptionsItemSelected(item);
        }
        return f;
    }

    @Override
    public void onBackPressed() {
        // After the default Back handling, MainActivity is started with CLEAR_TOP, so Back brings
        // up the main screen. An instance already in the task is reused, and the screens above it
        // are dropped.
        super.onBackPressed();
        finish();
        Intent mainpage = new Intent(FoodListActivity.this, MainActivity.class);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainpage);
    }

}
