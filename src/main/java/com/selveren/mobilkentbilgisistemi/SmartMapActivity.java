package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selveren.mobilkentbilgisistemi.CalendarBL.Calendar;
import com.selveren.mobilkentbilgisistemi.CalendarBL.CalendarBL;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

import java.util.List;

/**
 * The city map with a marker for each of today's events (CalendarBL.SehirdeBugunListesi), at the
 * event's location and titled with its name.
 */
public class SmartMapActivity extends AppCompatActivity {
    List<Calendar> etkinlikler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Şehirde Bugün");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        final MapView mapView = (MapView) findViewById(R.id.mapView);
        final Dialog dialog = new LoadingScreen().Loading(this);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                etkinlikler = new CalendarBL().SehirdeBugunListesi();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mapView.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap googleMap) {
                                for (Calendar c : etkinlikler) {
                                    // As in CalendarInfoActivity, an event whose coordinates do
                                    // not parse gets no marker.
                                    try {
                                        googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.parseDouble(c.getLocationLat()),
                                                        Double.parseDouble(c.getLocationLng())))
                                                .title(c.getName()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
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
