/*
 * Shows the details of one event that arrives as a serialized Calendar extra named "Calendar".
 * onCreate sets up the toolbar, renders the event detail and its start–finish range as HTML in a
 * WebView, and shows the name, the image and, when the coordinates parse, a map thumbnail. It then
 * hands the parsed start time to SetDate, which fills a Monday-to-Sunday strip of day numbers and
 * highlights the event's day. onClick swaps the information and detail tabs or opens MapActivity.
 * The field c is set in onCreate and read later by the gallery listener and by onClick.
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

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.selveren.mobilkentbilgisistemi.CalendarBL.Calendar;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import static java.util.Calendar.DATE;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class CalendarInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The event shown by this screen; it is assigned once in onCreate and read at click time by
     * the gallery listener and the map case, so it must be set before any click arrives.
     */
    Calendar                     c                  = null;
    /**
     * Stays null unless both coordinates of the event parse as doubles; onCreate hides the map
     * image in that case and onClick passes this value to MapActivity.
     */
    LatLng                       location           = null;
    /**
     * Month names indexed by java.util.Calendar.MONTH, which is zero-based, so index 0 is the
     * first month and 11 the last.
     */
    String                       aylar[]            = {
            "Ocak", "Şubat", "Mart", "Nisan", "Mayıs",
            "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_info);

        /*Custom Action bar*/
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // The title text goes on a TextView inside the toolbar layout, not through the action
        // bar's own title.
        TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Etkinlik");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Every later use dereferences c, so the starting intent must carry this extra; without it
        // onCreate fails with a NullPointerException at the first getter.
        c = (Calendar) getIntent().getSerializableExtra("Calendar");
        WebView webView = (WebView) findViewById(R.id.webView_Calendar);
        TextView tv_head = (TextView) findViewById(R.id.tv_calender_info_head);
        ImageView imageView_calendar_info = (ImageView) findViewById(R.id.imageView_calendar_info);
        ImageView imageView_calendar_info_map = (ImageView) findViewById(R.id.imageView_calendar_info_map);

        RelativeLayout relativeLay_main = (RelativeLayout)findViewById(R.id.relativeLay_main);
        new FontSettings(this).overrideFonts(relativeLay_main);

        RelativeLayout relativeLay_imageView = (RelativeLayout)findViewById(R.id.relativeLay_imageView);
        // Tapping the image area opens PictureGalleryActivity with the event's image URL under the
        // key TAG; c is read when the tap happens, not when the listener is created.
        relativeLay_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PictureGalleryActivity.class);
                i.putExtra("TAG", c.getImagesURL());
                startActivity(i);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        // Both dates are cut to their first 16 characters, which for the yyyy-MM-dd HH:mm:ss form
        // parsed below keeps yyyy-MM-dd HH:mm and drops the seconds; a date string shorter than 16
        // characters throws StringIndexOutOfBoundsException here.
        String finalHtml = new StringProcess().htmlStringCalendar(
                c.getDetail(),
                c.getDateStart().substring(0, 16) + " - " + c.getDateFinish().substring(0, 16)
        );
        webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
        // A transparent background lets the layout background show through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        tv_head.setText(c.getName());
        // Selecting the TextView lets a marquee ellipsize scroll a long name, if the layout sets
        // one.
        tv_head.setSelected(true);

        java.util.Calendar date = java.util.Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The start date must match yyyy-MM-dd HH:mm:ss; on a ParseException SetDate is
            // skipped, the stack trace is printed, and the date, time and week strip keep their
            // layout values.
            date.setTime(sdf.parse(c.getDateStart()));
            SetDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try{
            // If either coordinate is missing or not a number, the exception is swallowed and
            // location stays null, which hides the map image below.
            location = new LatLng(Double.parseDouble(c.getLocationLat()),
                    Double.parseDouble(c.getLocationLng()));
        }catch (Exception e){

        }
        // A LatLng whose hashCode equals this fixed constant is handled like a missing one.
        // INVISIBLE keeps the map image's space in the layout instead of collapsing it.
        if (location==null || location.hashCode()==-16776255) {
            Log.e("Hata","Etkinlik Kordinatı Bulunamadı! Location:"+ location);
            imageView_calendar_info_map.setVisibility(View.INVISIBLE);
        }

        // Glide fetches the event image asynchronously and center-crops it to fill the view.
        Glide.with(this).load(c.getImagesURL()).centerCrop().into(imageView_calendar_info);

        /*
        Click listeners
         */
        imageView_calendar_info_map.setOnClickListener(this);
        // Both tabs share onClick with the map image; the switch there tells the three apart by
        // view id.
        findViewById(R.id.linearLay_calender_info_information).setOnClickListener(this);
        findViewById(R.id.linearLay_calender_info_detail).setOnClickListener(this);
    }


    /**
     * The map image and the two tabs are registered to this listener in onCreate. The two tab
     * cases swap text colors and visibility between the information and detail panels.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Information tab: its label turns white, the detail label grey, and only the
            // information panel stays visible.
            case R.id.linearLay_calender_info_information:
                TextView tv_calender_info_button_detail = (TextView)findViewById(R.id.tv_calender_info_button_detail);
                TextView tv_calender_info_button_information = (TextView)findViewById(R.id.tv_calender_info_button_information);

                tv_calender_info_button_detail.setTextColor(getResources().getColor(R.color.text_grey));
                tv_calender_info_button_information.setTextColor(getResources().getColor(R.color.white));

                LinearLayout linearLay_calender_info_button_information = (LinearLayout)findViewById(R.id.linearLay_calender_info_button_information);
                LinearLayout linearLay_calender_info_button_detail = (LinearLayout)findViewById(R.id.linearLay_calender_info_button_detail);

                linearLay_calender_info_button_information.setVisibility(View.VISIBLE);
                linearLay_calender_info_button_detail.setVisibility(View.INVISIBLE);
                break;
            // Detail tab: the mirror image of the case above.
            case R.id.linearLay_calender_info_detail:
                TextView tv_calender_info_button_detail1 = (TextView)findViewById(R.id.tv_calender_info_button_detail);
                TextView tv_calender_info_button_information1 = (TextView)findViewById(R.id.tv_calender_info_button_information);

                tv_calender_info_button_detail1.setTextColor(getResources().getColor(R.color.white));
                tv_calender_info_button_information1.setTextColor(getResources().getColor(R.color.text_grey));

                LinearLayout linearLay_calender_info_button_information1 = (LinearLayout)findViewById(R.id.linearLay_calender_info_button_information);
                LinearLayout linearLay_calender_info_button_detail1 = (LinearLayout)findViewById(R.id.linearLay_calender_info_button_detail);

                linearLay_calender_info_button_information1.setVisibility(View.INVISIBLE);
                linearLay_calender_info_button_detail1.setVisibility(View.VISIBLE);
                break;
            case R.id.imageView_calendar_info_map:
                // Opens MapActivity with the event's coordinates and place name as extras.
                Intent i = new Intent(this, MapActivity.class);
                // LatLng is Parcelable, so it travels in the intent directly.
                i.putExtra("location", location);
                i.putExtra("placeName", c.getLocationName());
                startActivity(i);
                break;
        }

    }


    /**
     * Fills the date header, the time and the seven-day strip from date, which must already hold
     * the parsed event start. It works on clones, so the caller's Calendar is not changed.
     */
    void SetDate(java.util.Calendar date){
        /*
        * Tarihin Bulunduğu Haftadaki Tarihleri Ayarlıyor
        * 1P - Calendar Sınıfından bir date Değişkeni alıyor
        * */

        java.util.Calendar Simdi = (java.util.Calendar) date.clone();
        // Pazartesi is moved back to the Monday of the same week and then stepped forward one day
        // per cell.
        java.util.Calendar Pazartesi = (java.util.Calendar) date.clone();

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a Sunday belongs to the week that
        // began six days earlier, and a Monday needs no shift.
        if(Simdi.get(DAY_OF_WEEK)==java.util.Calendar.SUNDAY) {
            Pazartesi.add(DATE, -6);
        }
        else if(Simdi.get(DAY_OF_WEEK)==java.util.Calendar.MONDAY) {

        }
        else{
            // An offset of 2 - dayOfWeek lands on Monday: a Wednesday (4) gives -2 and a Saturday
            // (7) gives -5.
            Pazartesi.add(DATE, (Simdi.get(DAY_OF_WEEK)*(-1))+2);
        }


        TextView tv_calender_info_date = (TextView) findViewById(R.id.tv_calender_info_date);
        TextView tv_calender_info_month = (TextView)findViewById(R.id.tv_calender_info_Month);
        TextView tv_calender_info_time = (TextView)findViewById(R.id.tv_calender_info_time);
        // Only the hour and minute of the start are shown; formatting uses the default time zone,
        // the same one the date was parsed in.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        tv_calender_info_time.setText(""+sdf.format(Simdi.getTime()));

        TextView tv_calender_info_day_name1 = (TextView)findViewById(R.id.tv_calender_info_day_name1);
        TextView tv_calender_info_day_name2 = (TextView)findViewById(R.id.tv_calender_info_day_name2);
        TextView tv_calender_info_day_name3 = (TextView)findViewById(R.id.tv_calender_info_day_name3);
        TextView tv_calender_info_day_name4 = (TextView)findViewById(R.id.tv_calender_info_day_name4);
        TextView tv_calender_info_day_name5 = (TextView)findViewById(R.id.tv_calender_info_day_name5);
        TextView tv_calender_info_day_name6 = (TextView)findViewById(R.id.tv_calender_info_day_name6);
        TextView tv_calender_info_day_name7 = (TextView)findViewById(R.id.tv_calender_info_day_name7);

        TextView tv_calender_info_day1 = (TextView)findViewById(R.id.tv_calender_info_day1);
        TextView tv_calender_info_day2 = (TextView)findViewById(R.id.tv_calender_info_day2);
        TextView tv_calender_info_day3 = (TextView)findViewById(R.id.tv_calender_info_day3);
        TextView tv_calender_info_day4 = (TextView)findViewById(R.id.tv_calender_info_day4);
        TextView tv_calender_info_day5 = (TextView)findViewById(R.id.tv_calender_info_day5);
        TextView tv_calender_info_day6 = (TextView)findViewById(R.id.tv_calender_info_day6);
        TextView tv_calender_info_day7 = (TextView)findViewById(R.id.tv_calender_info_day7);

        //Middle
        tv_calender_info_date.setText(Simdi.get(DATE)+" "+aylar[Simdi.get(MONTH)].toUpperCase()+" "+Simdi.get(YEAR));
        // The month label repeats the month name from the date line above; both are upper-cased
        // with the default locale.
        tv_calender_info_month.setText(aylar[Simdi.get(MONTH)].toUpperCase());

        // Cells are compared by day of month only; within seven consecutive days no day number
        // repeats, so exactly one cell, the event's day, turns pink, even when the week spans two
        // months.
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day1.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name1.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        // Cells show only the day number, so a week that crosses a month end reads, for example,
        // 29 30 31 1 2 3 4.
        tv_calender_info_day1.setText(""+Pazartesi.get(DATE));

        // Each add advances one day and rolls the month and year as needed, so the six steps end
        // on Sunday.
        Pazartesi.add(java.util.Calendar.DATE, 1);
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day2.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name2.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        tv_calender_info_day2.setText(""+Pazartesi.get(DATE));

        Pazartesi.add(java.util.Calendar.DATE, 1);
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day3.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name3.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        tv_calender_info_day3.setText(""+Pazartesi.get(DATE));

        Pazartesi.add(java.util.Calendar.DATE, 1);
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day4.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name4.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        tv_calender_info_day4.setText(""+Pazartesi.get(DATE));

        Pazartesi.add(java.util.Calendar.DATE, 1);
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day5.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name5.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        tv_calender_info_day5.setText(""+Pazartesi.get(DATE));

        Pazartesi.add(java.util.Calendar.DATE, 1);
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day6.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name6.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        tv_calender_info_day6.setText(""+Pazartesi.get(DATE));

        Pazartesi.add(java.util.Calendar.DATE, 1);
        if(Pazartesi.get(java.util.Calendar.DATE)== Simdi.get(DATE)) {
            tv_calender_info_day7.setTextColor(getResources().getColor(R.color.pink_for_text));
            tv_calender_info_day_name7.setTextColor(getResources().getColor(R.color.pink_for_text));
        }
        tv_calender_info_day7.setText(""+Pazartesi.get(DATE));


    }

    /**
     * Adds the home item from menu_home to the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Up navigation just finishes this screen. The home item starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes every activity above MainActivity when it is already
     * in the task. Other items go to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean a = true;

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
                a = super.onOptionsItemSelected(item);
        }
        return a;
    }
}
