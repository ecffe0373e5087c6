/*
 * Lists the places of one category, whose id and name come from the intent extras. The name is
 * title-cased for the toolbar and shown unchanged as the header. AdapterFill loads the category's
 * places through PlaceBL on Yukle's worker thread, and AgencyListActivity reuses ID with its own
 * adapter.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.HotelBL.HotelAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Lists the hotels of the category given by the "ID" extra, titled with the "NAME" extra.
 */
public class HotelListActivity extends AltEkranActivity {
    int ID;
    String NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ID and NAME must be set before ListeKur, because ListeKur starts Yukle, whose worker
        // thread reads ID; a missing "ID" key reads as 0.
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");
        ListeKur(StringProcess.toTitleCase(NAME), NAME);
    }

    @Override
    BaseAdapter AdapterFill() {
        return new HotelAdapter(this, new PlaceBL().MekanListesi(String.valueOf(ID)));
    }
}
