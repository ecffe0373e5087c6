/*
 * Fills AltEkranActivity's list screen with the to-do cards: ListeKur shows the screen and starts
 * the first load, and each load calls AdapterFill.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.ToDoListBL.ToDoListAdapter;
import com.selveren.mobilkentbilgisistemi.ToDoListBL.ToDoListBL;

/**
 * Lists the things to do; a card opens PlaceDetailActivity with TAG "YAPILACAKLAR".
 */
public class ToDoListActivity extends AltEkranActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListeKur("Yapılacaklar", Places.TAG_TODOLIST);
    }

    @Override
    BaseAdapter AdapterFill() {
        // Runs on Yukle's worker thread, not the UI thread. If building the adapter throws, Yukle
        // only prints the error and the grid keeps its previous adapter.
        return new ToDoListAdapter(this, new ToDoListBL().YapilacaklarListesi());
    }
}
