package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

/**
 * Base of the sub-screens: the toolbar with a title and up button, menu_home (back to MainActivity)
 * and up (finish). List screens also get activity_place_to_visit_list, loaded and
 * pull-to-refreshed through AdapterFill.
 */
public abstract class AltEkranActivity extends AppCompatActivity {
    BaseAdapter adapter;
    GridView gridView;
    Dialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;

    /** Sets the content view's toolbar up as the action bar, showing baslik and the up button. */
    void ToolbarKur(String baslik) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(baslik);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * Shows activity_place_to_visit_list with baslik in the toolbar and head in tv_head, makes a
     * pull refresh the list, and starts the first load.
     */
    void ListeKur(String baslik, String head) {
        setContentView(R.layout.activity_place_to_visit_list);
        ToolbarKur(baslik);

        ((TextView) findViewById(R.id.tv_head)).setText(head);
        gridView = (GridView) findViewById(R.id.gridView_List);
        dialog = new LoadingScreen().Loading(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Yukle();
            }
        });
        Yukle();
    }

    /** Builds the list screen's adapter; runs on the worker thread. Screens without a list never call it. */
    BaseAdapter AdapterFill() {
        return null;
    }

    /**
     * Fills the adapter on a worker thread, then hands it to the grid on the UI thread. Serves
     * the first load, every pull-to-refresh and the search screen's search (which has no pull
     * refresh); a failed fill is only printed and leaves the previous adapter in place.
     */
    void Yukle() {
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter = AdapterFill();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridView.setAdapter(adapter);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }
}
