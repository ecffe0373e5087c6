/*
 * Plain stand-in for the Google Maps class of the same name: play-services-maps can't be used
 * here (it is only served on AndroidX and needs Google Play services). No map is rendered.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical list that shows one TextView per marker title instead of a map.
 */
public class MapView extends LinearLayout {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Calls back at once with a map that draws its markers into this view. */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(new GoogleMap(this));
    }
}
