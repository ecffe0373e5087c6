package com.selveren.mobilkentbilgisistemi;

import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.TransportBL.TransportAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Transport screen for the "ID" extra, titled with the "NAME" extra. ULASIMID shows three fixed
 * cards (buses, taxis, minibuses) whose taps reopen this screen for their id; any other id lists
 * the places of that category.
 */
public class TransportListActivity extends HotelListActivity {

    @Override
    BaseAdapter AdapterFill() {
        List<Place> hList = new ArrayList<>();
        if (ID == Places.ULASIMID) {
            Place h1 = new Place();
            h1.setName("OTOBÜSLER");
            h1.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/otobus.jpg");
            h1.setId(String.valueOf(Places.OTOBUSLERID));
            hList.add(h1);

            Place h2 = new Place();
            h2.setName("TAKSİ");
            h2.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/taksi.jpg");
            h2.setId(String.valueOf(Places.TAKSIID));
            hList.add(h2);

            Place h3 = new Place();
            h3.setName("MİNİBUSLER");
            h3.setImageURL("http://cityguide.example/app/webroot/serviceapi/img/minibus.jpg");
            h3.setId(String.valueOf(Places.MINIBUSLERID));
            hList.add(h3);
        } else {
            hList = new PlaceBL().MekanListesi(String.valueOf(ID));
        }
        return new TransportAdapter(this, hList);
    }
}
