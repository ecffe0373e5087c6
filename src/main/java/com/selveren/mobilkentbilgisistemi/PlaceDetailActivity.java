/*
 * Shows a place, folk-culture or to-do entry chosen by the "ID", "NAME" and "TAG" extras. onCreate
 * picks the loader by the text in TAG and fetches the entry into p on a worker thread. On the UI
 * thread it then builds the image slider, hides the contact tab when there is no address, hides
 * the map button for the coordinate hash codes that mark a missing location, and loads the
 * description HTML into the WebView kept in wv. onClick switches that WebView between the
 * description and the contact text, or opens MapActivity with location; slider taps open
 * PictureGalleryActivity. The fields p, location and wv are set in the UI runnable and read later
 * by these click handlers.
 */
package com.selveren.mobilkentbilgisistemi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.gms.maps.model.LatLng;
import com.selveren.mobilkentbilgisistemi.FolkCultureBL.FolkCultureBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.PlaceBL;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.ToDoListBL.ToDoListBL;

import java.util.HashMap;

public class PlaceDetailActivity extends AppCompatActivity implements View.OnClickListener, BaseSliderView.OnSliderClickListener {
    /**
     * Read with getInt, which gives 0 when the extra is absent; it is turned into a string for
     * whichever loader is used.
     */
    int ID;
    /**
     * Shown as the headline. The map intent takes the name from p instead.
     */
    String NAME;
    LatLng location;
    private SliderLayout mDemoSlider;
    Place p;
    /**
     * Kept as a field because onClick reloads this same WebView when the tabs are switched.
     */
    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_detail_test);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ID = this.getIntent().getExtras().getInt("ID");
        NAME = this.getIntent().getExtras().getString("NAME");
        // Read inside the anonymous Runnable, so it must stay effectively final.
        String TAG = this.getIntent().getExtras().getString("TAG");
        // The entry is fetched on a worker thread, then shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The checks run in order, "HALK KULTURU" first and then "YAPILACAKLAR", with
                // PlaceBL for anything else. contains matches when either word appears anywhere in
                // TAG.
                if (TAG.contains("HALK KULTURU"))
                    p = new FolkCultureBL().getPlace(String.valueOf(ID));
                else if (TAG.contains("YAPILACAKLAR"))
                    p = new ToDoListBL().getToDo(String.valueOf(ID));
                else
                    p = new PlaceBL().getPlace(String.valueOf(ID));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDemoSlider = (SliderLayout) findViewById(R.id.slider);
                        TextView tv_head = (TextView) findViewById(R.id.tv_place_detail_head);
                        RelativeLayout relativeLay_main = (RelativeLayout) findViewById(R.id.relativeLay_main);
                        FontSettings fs = new FontSettings(PlaceDetailActivity.this);                      //FONT OVERRIDE
                        fs.overrideFonts(relativeLay_main);

                        LinearLayout linearLay_place_detail_detail = (LinearLayout) findViewById(R.id.linearLay_place_detail_detail);
                        LinearLayout linearLay_place_detail_information = (LinearLayout) findViewById(R.id.linearLay_place_detail_information);
                        RelativeLayout relativeLay_imageView = (RelativeLayout) findViewById(R.id.relativeLay_imageView);
                        ImageView imageView_placedetail_map = (ImageView) findViewById(R.id.imageView_placedetail_map);

                        // The two tab layouts and the map image share this activity's onClick,
                        // which tells them apart by view id.
                        linearLay_place_detail_detail.setOnClickListener(PlaceDetailActivity.this);
                        linearLay_place_detail_information.setOnClickListener(PlaceDetailActivity.this);
                        imageView_placedetail_map.setOnClickListener(PlaceDetailActivity.this);

                        // Same keying as in the news screen: picture i gets i+1 spaces, and the
                        // fallback is two spaces, so keys stay unique and captions look blank.
                        HashMap<String, String> url_maps = new HashMap<String, String>();

                        if (p.getPictures() != null) {
                            for (int i = 0; i < p.getPictures().length; i++) {
                                String bosluk = "";
                                for (int k = 0; k <= i; k++) {
                                    bosluk += " ";
                                }
                                url_maps.put(bosluk, p.getPictures()[i]);

                            }
                        } else
                            url_maps.put("  ", p.getImageURL());

                        for (String name : url_maps.keySet()) {
                            TextSliderView textSliderView = new TextSliderView(PlaceDetailActivity.this);
                            textSliderView
                                    .description(name)
                                    .image(url_maps.get(name))
                                    .setScaleType(BaseSliderView.ScaleType.Fit)
                                    .setOnSliderClickListener(PlaceDetailActivity.this);

                            //add your extra information
                            textSliderView.bundle(new Bundle());
                            textSliderView.getBundle()
                                    .putString("extra", name);

                            mDemoSlider.addSlider(textSliderView);
                        }

                        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                        mDemoSlider.setDuration(14000);

                        mDemoSlider.stopAutoCycle();
                        // A null address or "*" means no contact data. INVISIBLE hides the
                        // information tab but keeps its space in the layout.
                        if (p.getContactAddress() == null || p.getContactAddress().equals("*")) {
                            linearLay_place_detail_information.setVisibility(View.INVISIBLE);
                            Log.e("Uyarı", "Adres Bilgieri Kordinatı Bulunamadı!");

                        } else
                            Log.e("Uyarı", "adress!" + p.getContactAddress());


                        // Stored in the field so that onClick can load either tab's HTML into it
                        // later.
                        wv = (WebView) findViewById(R.id.webView_place_detail_details);
                        wv.getSettings().setJavaScriptEnabled(true);
                        StringProcess sp = new StringProcess();
                        String finalHtml = sp.htmlStringPlace(p.getDetail());
                        wv.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
                        wv.setBackgroundColor(Color.TRANSPARENT);


                        // If building the LatLng throws, the exception is ignored and location
                        // keeps whatever value it already had.
                        try {
                            location = new LatLng(p.getLatitude(), p.getLongitude());
                        } catch (Exception e) {

                        }

                        Log.d("Mesaj", "" + location.longitude);
                        // these hash codes mark a place without real coordinates
                        if (location != null && location.hashCode() == -16776255 || location.hashCode() == 961) {
                            Log.e("Uyarı", "Mekan Kordinatı Bulunamadı! Location:" + location);
                            imageView_placedetail_map.setVisibility(View.INVISIBLE);
                        }
                        // The headline comes from the NAME extra, not from the loaded entry.
                        tv_head.setText(NAME);
                        tv_head.setSelected(true);

                        // The listener does nothing, but setting it makes the image area
                        // clickable.
                        relativeLay_imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the LatLng, which is Parcelable, together with p's name to MapActivity.
            case R.id.imageView_placedetail_map:
                Intent i = new Intent(this, MapActivity.class);
                i.putExtra("location", location);
                i.putExtra("placeName", p.getName());
                startActivity(i);
                break;
            // The detail tab turns its label white and the other label grey, swaps which indicator
            // bar is visible, and reloads the description HTML.
            case R.id.linearLay_place_detail_detail:
                ((TextView) findViewById(R.id.tv_place_detail_button_detail))
                        .setTextColor(getResources().getColor(R.color.white));
                ((TextView) findViewById(R.id.tv_place_detail_button_information))
                        .setTextColor(getResources().getColor(R.color.text_grey));

                ((LinearLayout) findViewById(R.id.linearLay_place_detail_button_information)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.linearLay_place_detail_button_detail)).setVisibility(View.VISIBLE);


                StringProcess sp = new StringProcess();
                String finalHtml = sp.htmlStringPlace(p.getDetail());
                wv.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
                wv.setBackgroundColor(Color.TRANSPARENT);
                break;
            // The information tab does the opposite: it highlights its own label and shows its
            // indicator bar.
            case R.id.linearLay_place_detail_information:
                ((TextView) findViewById(R.id.tv_place_detail_button_detail))
                        .setTextColor(getResources().getColor(R.color.text_grey));
                ((TextView) findViewById(R.id.tv_place_detail_button_information))
                        .setTextColor(getResources().getColor(R.color.white));

                ((LinearLayout) findViewById(R.id.linearLay_place_detail_button_information)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.linearLay_place_detail_button_detail)).setVisibility(View.INVISIBLE);

                sp = new StringProcess();
                // Address and phone are joined with newline-separated labels before
                // htmlStringContact formats them. String concatenation turns a null value into the
                // text "null".
                finalHtml = sp.htmlStringContact("Adres:\n" + p.getContactAddress() + "\nTelefon Numarası:\n" + p.getContactPhone());
                wv.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
                wv.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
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
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                // CLEAR_TOP finishes the activities above MainActivity when it is already in the
                // back stack, instead of stacking a new copy on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    /**
     * Every slide opens the gallery with the entry's whole picture array under "IMAGES", tagged
     * "MEKAN". The array is null when the entry had no pictures.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        Intent i = new Intent(getApplicationContext(), PictureGalleryActivity.class);
        i.putExtra("TAG", "MEKAN");
        i.putExtra("IMAGES", p.getPictures());

        startActivity(i);
    }
}
