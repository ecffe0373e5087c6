/*
 * Plain stand-in for the Google Maps class of the same name: play-services-maps can't be used
 * here (it is only served on AndroidX and needs Google Play services). No map is rendered.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
