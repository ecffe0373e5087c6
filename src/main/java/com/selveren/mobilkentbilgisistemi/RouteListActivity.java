/*
 * Lists the routes of a route category, which the user can switch from a popup menu. On create, a
 * worker thread loads the categories with RouteBL.RouteCatList, takes the first one's id into
 * SECILIID and calls AdapterFill. After LoadingScreen's delay, the UI thread shows that category's
 * title, installs the adapter and closes the loading dialog. Pull-to-refresh reloads the routes
 * for the current SECILIID on a worker after one second. Picking a category in the popup sets
 * SECILIID and reloads on the UI thread. SECILIID, routeCategories and adapter are the state
 * shared by these paths.
 */
package com.selveren.mobilkentbilgisistemi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.RouteBL.Route;
import com.selveren.mobilkentbilgisistemi.RouteBL.RouteAdapter;
import com.selveren.mobilkentbilgisistemi.RouteBL.RouteBL;
import com.selveren.mobilkentbilgisistemi.RouteBL.RouteCategorie;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

import java.util.ArrayList;
import java.util.List;

public class RouteListActivity extends AppCompatActivity implements View.OnClickListener {
    List<Route> hList;
    GridView gridView;
    Dialog dialog;
    BaseAdapter adapter;
    TextView tv_route_catName;
    RelativeLayout relativeLay_btn_kategori;
    /**
     * Id of the selected category, read by AdapterFill. It stays null until the first worker sets
     * it, so a refresh before then passes null to RouteList.
     */
    String SECILIID;
    /**
     * Starts empty, so the popup lists no categories until the first worker replaces this list.
     * Popup item ids index into it.
     */
    List<RouteCategorie> routeCategories=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Rotalar");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        tv_route_catName=(TextView)findViewById(R.id.tv_route_catName);
        relativeLay_btn_kategori=(RelativeLayout)findViewById(R.id.relativeLay_btn_kategori);
        // The activity itself handles taps on the category button in onClick.
        relativeLay_btn_kategori.setOnClickListener(this);
        hList = new ArrayList<>();
        dialog = new LoadingScreen().Loading(this);
        gridView = (GridView) findViewById(R.id.gridView_route_List);
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                dialog.show();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The sleep and the fill share one try. An interrupt skips the fill
                            // and the grid gets the previous adapter back.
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
                                // The spinner stops only once the new adapter is set.
                                swipeRefreshLayout.setRefreshing(false);
                                dialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        });
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {

                try{
                    // All three steps share one try. An empty category list makes get(0) throw
                    // before AdapterFill runs, which leaves SECILIID null and the adapter unset.
                    routeCategories=new RouteBL().RouteCatList();
                    SECILIID=routeCategories.get(0).getId();
                    AdapterFill();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // The sleep is outside the try above, so the delay happens even when loading
                    // failed.
                    Thread.sleep(new LoadingScreen().getTHREADTIME());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the title of the same first category whose id the worker chose;
                        // with no categories the label keeps its layout text.
                        if (!routeCategories.isEmpty())
                            tv_route_catName.setText(routeCategories.get(0).getTitle());
                        gridView.onRemoteAdapterDisconnected();
                        gridView.setAdapter(adapter);
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Fetches the routes for SECILIID and wraps them in a new adapter. It is called on the worker
     * thread for the first load and a refresh, and on the UI thread for a category pick.
     */
    void AdapterFill(){
        hList = new ArrayList<>();
        hList=new RouteBL().RouteList(SECILIID);
        // RouteAdapter gets this activity and the fetched list. Each caller then installs the
        // adapter on the grid itself.
        adapter=new RouteAdapter(this,hList);
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog with the screen; a load that ends later finds it closed.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_home so the home item handled below appears.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up only finishes this screen.
                finish();
                break;
            case R.id.menu_home:
                Intent i=new Intent(this,MainActivity.class);
                // CLEAR_TOP closes every activity above an existing MainActivity in this task,
                // this one included.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    /**
     * Only the category button is registered with this listener, so v is never checked.
     */
    @Override
    public void onClick(View v) {
        ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.PopupMenu);
        Bitmap bmp1 = BitmapFactory.decodeResource(getResources(),R.drawable.transparan1);
        int orgWidth = bmp1.getWidth();
        int orgHeight = bmp1.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales the bitmap to screen width and keeps its aspect ratio. For example, a 200x50
        // image on a 1080-pixel-wide screen gives multFactor 5.4 and newHeight 270, with the cast
        // dropping any fraction.
        int newWidth = displayMetrics.widthPixels ;
        float multFactor = (float)newWidth/orgWidth;
        int newHeight = (int) (orgHeight * multFactor);
        Bitmap.createScaledBitmap(bmp1, newWidth, newHeight, true);

        // The popup uses the PopupMenu style through the wrapper and opens anchored to the
        // category button.
        PopupMenu popup = new PopupMenu(ctw,relativeLay_btn_kategori);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.puupup_menu, popup.getMenu());
        // item id is the index into routeCategories
        for(int i=0;i<routeCategories.size();i++){
            // Each category is added with its list index as the item id and its title as the
            // label.
            popup.getMenu().add(Menu.NONE, i, Menu.NONE, routeCategories.get(i).getTitle());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // For example, picking the category at index 2 sets SECILIID to
                // routeCategories.get(2).getId() and the label to that category's title.
                tv_route_catName.setText(item.getTitle());
                SECILIID=routeCategories.get(item.getItemId()).getId();
                // This reload runs on the UI thread with no dialog and no sleep, so the screen
                // waits for RouteList to return before the grid changes.
                AdapterFill();
                gridView.onRemoteAdapterDisconnected();
                gridView.setAdapter(adapter);
                return true;
            }
        });
        popup.show();
    }
}
