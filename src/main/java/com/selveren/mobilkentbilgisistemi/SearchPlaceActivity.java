/*
 * Searches places without ListeKur. It sets up its own layout, grid and dialog, and runs
 * AltEkranActivity's Yukle only when the keyboard's search action fires. AdapterFill then wraps
 * SearchBL's results in SearchAdapter. Since swipeRefreshLayout stays null here, Yukle skips
 * stopping a refresh.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.SearchBL.SearchAdapter;
import com.selveren.mobilkentbilgisistemi.SearchBL.SearchBL;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

/**
 * Searches places by name: the keyboard's search action sends the box's text to SearchBL and the
 * grid shows the places found; a card opens PlaceDetailActivity.
 */
public class SearchPlaceActivity extends AltEkranActivity {

    /**
     * Set on the UI thread just before Yukle, and read by AdapterFill on the worker thread that
     * Yukle starts afterwards.
     */
    String aranan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place);

        ToolbarKur("Mekan Ara");

        gridView = (GridView) findViewById(R.id.gridView_search);
        // Created here because Yukle calls dialog.show and would fail on a null dialog.
        dialog = new LoadingScreen().Loading(this);
        EditText editText_search = (EditText) findViewById(R.id.editText_search);
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so they get their default handling and start
                // no search.
                if (actionId != EditorInfo.IME_ACTION_SEARCH)
                    return false;
                // The text is sent as typed, with no trimming or empty check, so an empty box
                // searches for "".
                aranan = v.getText().toString();
                // Each search replaces the grid's adapter with a fresh result set.
                Yukle();
                return true;
            }
        });
    }

    @Override
    BaseAdapter AdapterFill() {
        // Runs on Yukle's worker thread, so MekanAra is kept off the UI thread.
        return new SearchAdapter(this, new SearchBL().MekanAra(aranan));
    }
}
