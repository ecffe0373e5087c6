/*
 * Plain stand-in for the Google Maps class of the same name: play-services-maps can't be used
 * here (it is only served on AndroidX and needs Google Play services). No map is rendered.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final MapView mapView;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Adds the marker's title as a TextView to the map view. */
    public Marker addMarker(MarkerOptions options) {
        TextView title = new TextView(mapView.getContext());
        title.setText(options.getTitle());
        mapView.addView(title);
        return new Marker(options.getPosition(), options.getTitle());
    }
}
