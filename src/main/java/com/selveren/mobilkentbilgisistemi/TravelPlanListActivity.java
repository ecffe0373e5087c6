package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.TravelPlanBL.TravelPlanAdapter;
import com.selveren.mobilkentbilgisistemi.TravelPlanBL.TravelPlanBL;

import java.util.Date;

/**
 * Shows the travel plan built from TravelPlannerActivity's extras: "categories" (the chosen
 * category ids, comma-joined), "dateStart"/"dateEnd" (Date), "vehicletype" and "frequency" (int),
 * "locationLat"/"locationLng" (double, the start point).
 */
public class TravelPlanListActivity extends AltEkranActivity {
    String categories;
    Date dateStart, dateEnd;
    int vehicletype, frequency;
    double locationLat, locationLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        categories = extras.getString("categories");
        dateStart = (Date) extras.getSerializable("dateStart");
        dateEnd = (Date) extras.getSerializable("dateEnd");
        vehicletype = extras.getInt("vehicletype");
        frequency = extras.getInt("frequency");
        locationLat = extras.getDouble("locationLat");
        locationLng = extras.getDouble("locationLng");
        ListeKur("Gezi Planı", "GEZİ PLANI");
    }

    /**
     * TravelPlanAdapter throws on an empty answer; Yukle only prints that, which leaves the
     * previous adapter in place.
     */
    @Override
    BaseAdapter AdapterFill() {
        return new TravelPlanAdapter(this, new TravelPlanBL().gezilecekMekanlar(
                categories, frequency, vehicletype, dateStart, dateEnd, locationLat, locationLng));
    }
}
