/*
 * Shows pictures or videos in one grid, chosen by the integer ID: Places.RESIMLERID loads photo
 * categories through PictureBL, and any other value loads the video list through VideoBL.
 * AdapterFill is the shared step that rebuilds the list and the adapter field from ID. The first
 * load and pull-to-refresh run it on a worker thread behind a loading dialog, then attach the
 * result on the UI thread, while the two tab headers change ID and run it directly. The toolbar
 * and Back lead to MainActivity.
 */
package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.PictureBL.PictureBL;
import com.selveren.mobilkentbilgisistemi.PictureBL.PictureCardAdapter;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.VideoBL.Video;
import com.selveren.mobilkentbilgisistemi.VideoBL.VideoBL;
import com.selveren.mobilkentbilgisistemi.VideoBL.VideoCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiMediaListActivity extends AppCompatActivity implements View.OnClickListener {

    //liste için adapter
    BaseAdapter adapter;
    GridView gridView;
    /**
     * A single loading dialog shared by the first load and every refresh; both show it and dismiss
     * it when done.
     */
    Dialog dialog;
    List<Place> pList;
    List<Video> vList;
    /**
     * Read by AdapterFill to choose the source. The tab clicks overwrite it, so it reflects the
     * tab shown last, not the original extra.
     */
    int ID;
    String NAME;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_media_list);

        LinearLayout linearLay_Pictures = (LinearLayout) findViewById(R.id.linearLay_Pictures);
        LinearLayout linearLay_Videos = (LinearLayout) findViewById(R.id.linearLay_Videos);

        linearLay_Pictures.setOnClickListener(this);
        linearLay_Videos.setOnClickListener(this);

        // getExtras() is used without a null check, so this screen expects to be started with
        // extras. getInt returns 0 for a missing ID, which AdapterFill treats as videos.
        ID = getIntent().getExtras().getInt("ID");
        NAME =  getIntent().getExtras().getString("NAME");
        // Only the pictures case restyles the tabs here. For any other ID, the tab styling stays
        // as the layout defines it.
        if (ID == Places.RESIMLERID) {
            ((TextView) findViewById(R.id.tv_videos)).setTextColor(getResources().getColor(R.color.text_grey));
            ((TextView) findViewById(R.id.tv_pictures)).setTextColor(getResources().getColor(R.color.white));
            ((LinearLayout) findViewById(R.id.linearLay_pictures_button)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.linearLay_videos_button)).setVisibility(View.INVISIBLE);
        }

        //toolbar initilize
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(StringProcess.toTitleCase("Multimedya"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Starts empty. AdapterFill replaces it with the loaded video list.
        vList = new ArrayList<>();

        //Crete Progress Dialog
        dialog = new LoadingScreen().Loading(this);
        gridView = (GridView) findViewById(R.id.gridView_multimedia_List);

        /** pull down to refresh the data**/
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        // Pull-to-refresh shows the shared loading dialog and rebuilds the adapter on a worker
        // thread after 1000 ms, then hands it to the grid on the UI thread.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner and the dialog are shown together. The UI-thread block below clears
                // both after the rebuild.
                swipeRefreshLayout.setRefreshing(true);
                dialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A fixed 1000 ms pause comes before the reload, so a refresh always
                            // takes at least a second.
                            Thread.sleep(1000);
                            AdapterFill();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gridView.onRemoteAdapterDisconnected();
                                gridView.setAdapter(adapter);
                                // Stops the spinner even when AdapterFill threw, since the
                                // exception is caught above.
                                swipeRefreshLayout.setRefreshing(false);
                                dialog.dismiss();
                            }
                        });
                    }
                }).start();

            }
        });

        // Shown before the worker starts, so it covers the whole first load.
        dialog.show();


            /**
         *Loads the data in the background while the progress dialog is shown,
         *then sets the adapter on the UI thread.
         */
        Thread t = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AdapterFill();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Waits the LoadingScreen delay after loading, whether or not
                            // AdapterFill succeeded. If it failed, the adapter field keeps its
                            // prior value, null on the first load, and that value is attached.
                            Thread.sleep(new LoadingScreen().getTHREADTIME());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // View work has to happen on the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                gridView.onRemoteAdapterDisconnected();
                                gridView.setAdapter(adapter);
                                dialog.dismiss();
                            }
                        });
                    }
                });
        t.start();
    }

    /**
     * Rebuilds the list and adapter from the current ID. It runs on the calling thread: a
     * background thread on first load and refresh, the main thread on tab clicks.
     */
    void AdapterFill(){
        // Each call builds a new list and a new adapter instead of updating the current one. The
        // grid only shows it once setAdapter is called with the new field.
        if (ID == Places.RESIMLERID) {
            pList = new PictureBL().FotografKategorileri();
            adapter = new PictureCardAdapter(this, pList);
        } else {
            vList = new VideoBL().VideoListesi();
            adapter = new VideoCardAdapter(this, vList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLay_Videos:

                ((TextView) findViewById(R.id.tv_videos)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) findViewById(R.id.tv_pictures)).setTextColor(getResources().getColor(R.color.text_grey));

                ((LinearLayout) findViewById(R.id.linearLay_pictures_button)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.linearLay_videos_button)).setVisibility(View.VISIBLE);

                // ID is set before AdapterFill because AdapterFill picks its source from ID. The
                // loading dialog is not shown on this path.
                ID = Places.VIDEOLARID;
                AdapterFill();
                // Finds the same grid view again and attaches the adapter just built.
                gridView = (GridView) findViewById(R.id.gridView_multimedia_List);
                gridView.onRemoteAdapterDisconnected();
                gridView.setAdapter(adapter);

                break;

            case R.id.linearLay_Pictures:

                ((TextView) findViewById(R.id.tv_videos)).setTextColor(getResources().getColor(R.color.text_grey));
                ((TextView) findViewById(R.id.tv_pictures)).setTextColor(getResources().getColor(R.color.white));

                ((LinearLayout) findViewById(R.id.linearLay_pictures_button)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.linearLay_videos_button)).setVisibility(View.INVISIBLE);

                // Mirrors the videos case with the styling reversed and ID set to the photo
                // constant.
                ID = Places.RESIMLERID;
                AdapterFill();
                gridView = (GridView) findViewById(R.id.gridView_multimedia_List);
                gridView.onRemoteAdapterDisconnected();
                gridView.setAdapter(adapter);

                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        dialog.dismiss();
        super.onDestroy();
    }

    /**Menu implementations**/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for home and menu_home. Any other item takes its result from the superclass.
        boolean Return = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow just closes this screen.
                finish();
                break;
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, when MainActivity is already in the task, the activities above
                // it are removed instead of stacking a second home screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            default:
                Return = super.onOptionsItemSelected(item);
        }

        return Return;
    }


    /**
     * The default back handling and finish both close this screen, and MainActivity is then
     * started with CLEAR_TOP, as the home menu item does.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
