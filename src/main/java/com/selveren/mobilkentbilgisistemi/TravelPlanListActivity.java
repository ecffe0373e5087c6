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

import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.TravelPlanBL.TravelPlanAdapter;
import com.selveren.mobilkentbilgisistemi.TravelPlanBL.TravelPlanBL;

import java.util.Date;

/**
 * Shows the travel plan built from TravelPlannerActivity's extras: "categories" (the chosen
 * category ids, comma-joined), "dateStart"/"dateEnd" (Date), "vehicletype" and "frequency" (int),
 * "locationLat"/"locationLng" (double, the start point).
 */
public class TravelPlanListActivity extends AppCompatActivity {
    String categories;
    Date dateStart, dateEnd;
    int vehicletype, frequency;
    double locationLat, locationLng;
    BaseAdapter adapter;
    GridView gridView;
    Dialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_to_visit_list);
        Bundle extras = getIntent().getExtras();
        categories = extras.getString("categories");
        dateStart = (Date) extras.getSerializable("dateStart");
        dateEnd = (Date) extras.getSerializable("dateEnd");
        vehicletype = extras.getInt("vehicletype");
        frequency = extras.getInt("frequency");
        locationLat = extras.getDouble("locationLat");
        locationLng = extras.getDouble("locationLng");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Gezi Planı");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ((TextView) findViewById(R.id.tv_head)).setText("GEZİ PLANI");
        gridView = (GridView) findViewById(R.id.gridView_List);
        dialog = new LoadingScreen().Loading(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Yukle();
            }
        });
        Yukle();
    }

    /**
     * Fills the adapter on a worker thread, then hands it to the grid on the UI thread. Serves
     * the first load and every pull-to-refresh; a failed fill is only printed (TravelPlanAdapter
     * throws on an empty answer, which leaves the previous adapter in place).
     */
    void Yukle() {
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter = new TravelPlanAdapter(TravelPlanListActivity.this, new TravelPlanBL().gezilecekMekanlar(
                            categories, frequency, vehicletype, dateStart, dateEnd, locationLat, locationLng));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridView.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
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
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }
}
