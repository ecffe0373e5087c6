package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.AgencyBL.AgencyAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Lists the agencies of the category given by the "ID" extra, titled with the "NAME" extra.
 */
public class AgencyListActivity extends AltEkranActivity {
    int ID;
    String NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ID = getIntent().getExtras().getInt("ID");
        NAME = getIntent().getExtras().getString("NAME");
        ListeKur(StringProcess.toTitleCase(NAME), NAME);
    }

    @Override
    BaseAdapter AdapterFill() {
        return new AgencyAdapter(this, new PlaceBL().MekanListesi(String.valueOf(ID)));
    }
}
