/*
 * Plain stand-in for the Google Maps class of the same name: play-services-maps can't be used
 * here (it is only served on AndroidX and needs Google Play services). No map is rendered.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
