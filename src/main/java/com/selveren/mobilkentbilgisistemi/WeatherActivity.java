/*
 * Shows a five-day weather forecast. onCreate builds the toolbar, then starts a background thread
 * that calls WeatherBL().WeatherList() and posts the list back to the UI thread. There, entry k
 * fills the image and text views numbered k+1. The first entry supplies an icon, a state text and
 * a maximum, while entries two to five supply an icon, a date, a maximum and a minimum. Fonts are
 * applied to the container while the fetch may still be running.
 */
package com.selveren.mobilkentbilgisistemi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.WeatherBL.Weather;
import com.selveren.mobilkentbilgisistemi.WeatherBL.WeatherBL;

import java.util.List;

public class WeatherActivity extends AppCompatActivity {

    /**
     * Root of the forecast views; the fonts are overridden beneath it.
     */
    private View containerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede every findViewById in this method.
        setContentView(R.layout.activity_weather);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Hava Durumu");

        // After this, getSupportActionBar returns the toolbar's action bar, which the following
        // calls configure.
        setSupportActionBar(toolbar);

        //Ana ekrana dön butonunu aktifleştirme
        getSupportActionBar().setHomeButtonEnabled(true);
        //özel başlığı seçilen yazı için aktif hale getirme
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        //geri tuşunu aktif hale getirmek için
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Başlık göstermeyi aktif hale getirme
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        containerView = findViewById(R.id.frameLay_havaDurumu);

        // The forecast is fetched on a worker thread, then shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // WeatherList runs here, off the main thread, so however long it takes, the screen
                // stays responsive.
                List<Weather> mItems = new WeatherBL().WeatherList();
                // Views may only be touched on the UI thread, so the list is handed back through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Indices 0 to 4 are read directly. With fewer than five entries (a failed
                        // fetch gives none), or once the screen is gone, the views are left as they are.
                        if (mItems.size() < 5 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())
                            return;

                        // Each Glide.with(this activity) load is tied to the activity's lifecycle;
                        // the guard above runs first because Glide rejects loads for a destroyed
                        // activity.
                        ImageView image1 = (ImageView) findViewById(R.id.img_havadurumu_1);
                        Glide.with(WeatherActivity.this)
                                .load(mItems.get(0).getImageURL())
                                .into(image1);

                        ImageView image2 = (ImageView) findViewById(R.id.img_havadurumu_2);
                        Glide.with(WeatherActivity.this)
                                .load(mItems.get(1).getImageURL())
                                .into(image2);

                        ImageView image3 = (ImageView) findViewById(R.id.img_havadurumu_3);
                        Glide.with(WeatherActivity.this)
                                .load(mItems.get(2).getImageURL())
                                .into(image3);

                        ImageView image4 = (ImageView) findViewById(R.id.img_havadurumu_4);
                        Glide.with(WeatherActivity.this)
                                .load(mItems.get(3).getImageURL())
                                .into(image4);

                        ImageView image5 = (ImageView) findViewById(R.id.img_havadurumu_5);
                        Glide.with(WeatherActivity.this)
                                .load(mItems.get(4).getImageURL())
                                .into(image5);

                        // Only the first entry's state text is shown; that entry has no date or
                        // minimum view.
                        TextView tvHavaDurumu1 = (TextView) findViewById(R.id.tv_havadurumu_1);
                        tvHavaDurumu1.setText(mItems.get(0).getState());

                        // Date labels start at the second entry, index 1.
                        TextView tvGun2 = (TextView) findViewById(R.id.tv_gun_2);
                        tvGun2.setText(mItems.get(1).getDate());
                        TextView tvGun3 = (TextView) findViewById(R.id.tv_gun_3);
                        tvGun3.setText(mItems.get(2).getDate());
                        TextView tvGun4 = (TextView) findViewById(R.id.tv_gun_4);
                        tvGun4.setText(mItems.get(3).getDate());
                        TextView tvGun5 = (TextView) findViewById(R.id.tv_gun_5);
                        tvGun5.setText(mItems.get(4).getDate());

                        // A maximum is shown for all five entries.
                        TextView tvMax1 = (TextView) findViewById(R.id.tv_max_1);
                        tvMax1.setText(mItems.get(0).getMaxTemperature());
                        TextView tvMax2 = (TextView) findViewById(R.id.tv_max_2);
                        tvMax2.setText(mItems.get(1).getMaxTemperature());
                        TextView tvMax3 = (TextView) findViewById(R.id.tv_max_3);
                        tvMax3.setText(mItems.get(2).getMaxTemperature());
                        TextView tvMax4 = (TextView) findViewById(R.id.tv_max_4);
                        tvMax4.setText(mItems.get(3).getMaxTemperature());
                        TextView tvMax5 = (TextView) findViewById(R.id.tv_max_5);
                        tvMax5.setText(mItems.get(4).getMaxTemperature());

                        // A minimum is shown only for the second to fifth entries.
                        TextView tvMin2 = (TextView) findViewById(R.id.tv_min_2);
                        tvMin2.setText(mItems.get(1).getMinTemperature());
                        TextView tvMin3 = (TextView) findViewById(R.id.tv_min_3);
                        tvMin3.setText(mItems.get(2).getMinTemperature());
                        TextView tvMin4 = (TextView) findViewById(R.id.tv_min_4);
                        tvMin4.setText(mItems.get(3).getMinTemperature());
                        TextView tvMin5 = (TextView) findViewById(R.id.tv_min_5);
                        tvMin5.setText(mItems.get(4).getMinTemperature());
                    }
                });
            }
        }).start();

        // Affects only views under containerView; the texts set later keep these fonts.
        FontSettings fontSettings = new FontSettings(this);
        // Runs right after the thread starts, on the UI thread, usually before the forecast texts
        // are filled in.
        fontSettings.overrideFonts(containerView);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean returnValue = true;
        int id = item.getItemId();
        switch (id) {
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
            // this one included, are removed rather than a new copy being stacked.
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;

            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                break;
            default:
                // Items not handled here go to the superclass, and its result is returned.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }
}
