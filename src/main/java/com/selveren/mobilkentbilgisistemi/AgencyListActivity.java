package com.selveren.mobilkentbilgisistemi;

import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.AgencyBL.AgencyAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;

/**
 * Lists the agencies of the category given by the "ID" extra, titled with the "NAME" extra: the
 * hotels' screen with the agencies' cards.
 */
public class AgencyListActivity extends HotelListActivity {

    @Override
    BaseAdapter AdapterFill() {
        return new AgencyAdapter(this, new PlaceBL().MekanListesi(String.valueOf(ID)));
    }
}
