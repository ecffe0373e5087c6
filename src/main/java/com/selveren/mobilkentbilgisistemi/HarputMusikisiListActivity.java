/*
 * Builds a list screen on AltEkranActivity's shared flow. ListeKur shows the title and header,
 * then starts Yukle, which calls AdapterFill on a worker thread to wrap HarputMusikisiBL's video
 * list in a card adapter.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.HarpuyMusikisiBL.HarputMusikisiBL;
import com.selveren.mobilkentbilgisistemi.HarpuyMusikisiBL.HarputMusikisiCardAdapter;

/**
 * Lists the Harput music videos; a card opens its video URL.
 */
public class HarputMusikisiListActivity extends AltEkranActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListeKur("Harput Musikisi", "HARPUT MUSİKİSİ");
    }

    @Override
    BaseAdapter AdapterFill() {
        // Runs off the UI thread, so the VideoListesi fetch does not block the screen.
        return new HarputMusikisiCardAdapter(this, new HarputMusikisiBL().VideoListesi());
    }
}
