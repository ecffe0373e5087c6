package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.NewsBL.NewsAdapter;
import com.selveren.mobilkentbilgisistemi.NewsBL.NewsBL;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

/**
 * Lists the news (NewsBL.HaberListesi); a card opens NewsDetailActivity.
 */
public class NewsListActivity extends AppCompatActivity {
    BaseAdapter adapter;
    GridView gridView;
    Dialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_to_visit_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Haberler");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ((TextView) findViewById(R.id.tv_head)).setText("HABERLER");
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

    /**
     * Fills the adapter on a worker thread, then hands it to the grid on the UI thread. Serves
     * the first load and every pull-to-refresh; a failed fill is only printed.
     */
    void Yukle() {
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter = new NewsAdapter(NewsListActivity.this, new NewsBL().HaberListesi());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridView.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        dialog.dismiss();
                    }
                });
            }
        }).start();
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
