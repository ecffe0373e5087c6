/*
 * A list screen on AltEkranActivity's flow: ListeKur shows "Haberler" and starts the load, and
 * AdapterFill wraps NewsBL's news list in NewsAdapter.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.selveren.mobilkentbilgisistemi.NewsBL.NewsAdapter;
import com.selveren.mobilkentbilgisistemi.NewsBL.NewsBL;

/**
 * Lists the news (NewsBL.HaberListesi); a card opens NewsDetailActivity.
 */
public class NewsListActivity extends AltEkranActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListeKur("Haberler", "HABERLER");
    }

    @Override
    BaseAdapter AdapterFill() {
        // Called by Yukle on a worker thread, so HaberListesi runs off the UI thread.
        return new NewsAdapter(this, new NewsBL().HaberListesi());
    }
}
