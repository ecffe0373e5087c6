/*
 * Shows one news item chosen by the "ID" intent extra. onCreate clears the "isNotification" flag
 * in the "Notification" preferences, loads the item through NewsBL on a worker thread, and then,
 * on the UI thread, fills the date and time labels through SetDate, the headline, a WebView
 * holding HTML built from the body text, and an image slider. The loaded item is kept in n, which
 * the image-area and slider click handlers read later to open PictureGalleryActivity. The
 * toolbar's home button finishes the screen, and the home menu item returns to MainActivity.
 */
package com.selveren.mobilkentbilgisistemi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.selveren.mobilkentbilgisistemi.NewsBL.News;
import com.selveren.mobilkentbilgisistemi.NewsBL.NewsBL;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class NewsDetailActivity extends AppCompatActivity implements View.OnClickListener, BaseSliderView.OnSliderClickListener {
    /**
     * Holds the "ID" extra as a string and is passed unchanged to NewsBL.getHaber; getStringExtra
     * gives null when the extra is absent.
     */
    String ID;
    /**
     * Written by the worker thread before the UI runnable is posted, so every view and listener
     * set up in that runnable sees the loaded item.
     */
    News n;
    String NAME;
    private SliderLayout mDemoSlider;
    /**
     * Month names indexed by Calendar.MONTH, which runs from 0 for the first month to 11; SetDate
     * upper-cases the chosen name.
     */
    String aylar[] = new String[]{"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Haber");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // commit writes the reset flag synchronously, so it is stored before the item is fetched.
        SharedPreferences prefs = getSharedPreferences("Notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("isNotification", 0);
        editor.commit();
        ID = (this.getIntent().getStringExtra("ID"));
        Log.wtf("Mesaj2", ID);
        // The news item is fetched on a worker thread, then shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getHaber runs off the UI thread, and its result is stored in n before
                // runOnUiThread hands control back.
                n = new NewsBL().getHaber(ID);
                // Views may only be touched on the UI thread, so all view work waits for this
                // runnable.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Calendar date = Calendar.getInstance();
                        String pattern = "yyyy-MM-dd HH:mm:ss";
                        // n.getDate() must match this pattern exactly, or parse throws ParseException and SetDate
                        // is skipped, leaving the date and time views with their layout text. A news item that
                        // did not load has no date, which reads as "null" and is skipped the same way.
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

                        try {
                            Log.wtf("Mesaj1", n.getDate());
                            date.setTime(sdf.parse(String.valueOf(n.getDate())));
                            SetDate(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        mDemoSlider = (SliderLayout) findViewById(R.id.slider);
                        TextView tv_head = (TextView) findViewById(R.id.tv_place_detail_head);
                        RelativeLayout relativeLay_main = (RelativeLayout) findViewById(R.id.relativeLay_main);
                        // Applies the app's font settings to the whole view tree under
                        // relativeLay_main, including the headline and the date labels.
                        FontSettings fs = new FontSettings(NewsDetailActivity.this);                      //FONT OVERRIDE
                        fs.overrideFonts(relativeLay_main);


                        RelativeLayout relativeLay_imageView = (RelativeLayout) findViewById(R.id.relativeLay_imageView);


                        // A tap on the image area passes only the single image URL under "TAG".
                        // onSliderClick passes "MEKAN" and the full picture array instead.
                        relativeLay_imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(getApplicationContext(), PictureGalleryActivity.class);
                                i.putExtra("TAG", n.getImageURL());
                                startActivity(i);
                            }
                        });


                        WebView wv = (WebView) findViewById(R.id.webView_place_detail_details);
                        wv.getSettings().setJavaScriptEnabled(true);
                        StringProcess sp = new StringProcess();
                        // The body text is wrapped by htmlStringHaber. It is then loaded with an
                        // empty base URL and UTF-8 encoding, so the Turkish characters survive,
                        // and a transparent background lets the layout show through.
                        String finalHtml = sp.htmlStringHaber(n.getDetail());
                        wv.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
                        wv.setBackgroundColor(Color.TRANSPARENT);
                        tv_head.setText(n.getHead());
                        // The selected state is what lets a TextView set to marquee ellipsizing
                        // scroll its text.
                        tv_head.setSelected(true);


                        // Keys are strings of spaces, and picture i gets i+1 spaces: index 0 gives
                        // " " and index 2 gives "   ". Keys stay unique, so every picture is kept
                        // while its slide caption looks blank. The single-image fallback uses two
                        // spaces. HashMap iteration does not follow the array order.
                        HashMap<String, String> url_maps = new HashMap<String, String>();

                        if (n.getPictures() != null) {
                            for (int i = 0; i < n.getPictures().length; i++) {
                                String bosluk = "";
                                for (int k = 0; k <= i; k++) {
                                    bosluk += " ";
                                }
                                url_maps.put(bosluk, n.getPictures()[i]);

                            }
                        } else
                            url_maps.put("  ", n.getImageURL());

                        for (String name : url_maps.keySet()) {
                            TextSliderView textSliderView = new TextSliderView(NewsDetailActivity.this);
                            textSliderView
                                    .description(name)
                                    .image(url_maps.get(name))
                                    .setScaleType(BaseSliderView.ScaleType.Fit)
                                    .setOnSliderClickListener(NewsDetailActivity.this);

                            //add your extra information
                            textSliderView.bundle(new Bundle());
                            // The bundle's "extra" entry carries the same space-string key that
                            // was used as the caption.
                            textSliderView.getBundle()
                                    .putString("extra", name);

                            mDemoSlider.addSlider(textSliderView);
                        }

                        // The duration is 14000 ms per slide, but stopAutoCycle right after means
                        // the slides change only when the user swipes.
                        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                        mDemoSlider.setDuration(14000);

                        mDemoSlider.stopAutoCycle();
                    }
                });
            }
        }).start();
    }

    /**
     * Fills the time label as 24-hour "HH:mm" and the date label as day, upper-cased month name
     * and year. For example, day 5 with month index 2 gives "5 MART" followed by the year. Clones
     * are used, so the caller's Calendar is left unchanged.
     */
    void SetDate(Calendar date) {
        Calendar simdi = (Calendar) date.clone();
        Calendar pazartesi = (Calendar) date.clone();
        if (simdi.get(Calendar.DAY_OF_WEEK) == 0)
            pazartesi.add(Calendar.DAY_OF_MONTH, -6);
        else if (simdi.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            pazartesi.add(Calendar.DAY_OF_MONTH, -5);
        else if (simdi.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            pazartesi.add(Calendar.DAY_OF_MONTH, simdi.get(Calendar.DAY_OF_WEEK) * (-1) + 2);

        TextView tv_news_info_date = (TextView) findViewById(R.id.tv_news_info_date);
        TextView tv_news_info_time = (TextView) findViewById(R.id.tv_news_info_time);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        tv_news_info_time.setText("" + sdf.format(simdi.getTime()));
        tv_news_info_date.setText(simdi.get(Calendar.DAY_OF_MONTH) + " " + aylar[simdi.get(Calendar.MONTH)].toUpperCase() + " " + simdi.get(Calendar.YEAR));

    }

    /**
     * Required by View.OnClickListener; it does nothing in this screen.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Every slide opens the gallery with the whole picture array rather than the tapped image. The
     * array is null when the item had no pictures.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        Intent i = new Intent(getApplicationContext(), PictureGalleryActivity.class);
        i.putExtra("TAG", "MEKAN");
        i.putExtra("IMAGES", n.getPictures());
        startActivity(i);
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

        // The up arrow closes this screen, the home item goes to MainActivity, and any other item
        // goes to the superclass.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
