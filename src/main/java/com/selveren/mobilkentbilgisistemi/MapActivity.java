/*
 * Shows one place on a map. The LatLng and name extras are read first, the toolbar gets the
 * title-cased name, and once the map is ready a single marker is added at that position.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Shows one place on the map: the "location" extra (LatLng) with a marker titled by the
 * "placeName" extra.
 */
public class MapActivity extends AltEkranActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Both values are final because the OnMapReadyCallback below reads them later.
        final LatLng location = (LatLng) getIntent().getParcelableExtra("location");
        final String placeName = getIntent().getStringExtra("placeName");

        ToolbarKur(StringProcess.toTitleCase(placeName));

        MapView mapView = (MapView) findViewById(R.id.mapView);
        // getMapAsync returns at once; the marker is added only when the callback fires with a
        // ready map.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.addMarker(new MarkerOptions().position(location).title(placeName));
            }
        });
    }
}
