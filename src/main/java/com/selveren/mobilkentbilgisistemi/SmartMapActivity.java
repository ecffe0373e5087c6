/*
 * Shows the city map with today's events. CalendarBL's list is fetched on a worker thread. On the
 * UI thread the map is then requested, and when it is ready a marker is added for each event whose
 * coordinates parse. The loading dialog is shown before the fetch and closed after the map
 * request.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;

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
public class SmartMapActivity extends AltEkranActivity {
    /**
     * Written by the worker thread and read only in the map callback, which is set up after that
     * write.
     */
    List<Calendar> etkinlikler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        ToolbarKur("Şehirde Bugün");

        final MapView mapView = (MapView) findViewById(R.id.mapView);
        dialog = new LoadingScreen().Loading(this);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread because it fetches the event list.
                etkinlikler = new CalendarBL().SehirdeBugunListesi();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The map is requested only after the list is filled, so the callback
                        // always finds it ready.
                        mapView.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap googleMap) {
                                // Each event is handled on its own, so one bad entry does not stop
                                // the markers for the others.
                                for (Calendar c : etkinlikler) {
                                    // As in CalendarInfoActivity, an event whose coordinates do
                                    // not parse gets no marker.
                                    try {
                                        // Example: lat "38.67" and lng "39.22" give a marker at
                                        // (38.67, 39.22) titled with the event's name.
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
                        // getMapAsync returns without waiting, so the dialog closes before the
                        // markers appear.
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }
}
