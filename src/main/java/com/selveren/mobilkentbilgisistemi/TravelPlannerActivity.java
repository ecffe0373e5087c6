/*
 * Collects a trip request and hands it to TravelPlanListActivity as intent extras: start and end
 * dates from a calendar dialog, place categories from a multi-selection spinner, a travel mode and
 * a seek bar frequency. onCreate wires every clickable view to the single onClick switch and asks
 * for location permission up front. The date fields, vehicletype and seek bar are shared state.
 * The dialog and button handlers fill them, and they are read only when the create button is
 * pressed. At that point the position comes from the newer last-known fix of the GPS and network
 * providers, with fallbacks when none is usable.
 */
package com.selveren.mobilkentbilgisistemi;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TravelPlannerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Show the chosen dates in the default date format; only the calendar dialog writes them.
     */
    TextView textView_date_start, textView_date_end;
    /**
     * The three mode buttons act as one radio group: onClick highlights the pressed one and clears
     * the other two.
     */
    TextView textView_btn_yaya,textView_btn_toplu_tasima,textView_btn_ozelArac;
    /**
     * Progress plus one is the frequency sent on, so progress 0 still gives 1 place per day.
     */
    SeekBar seekBar;

    /**
     * Null until picked in the calendar dialog; the create button will not proceed while either is
     * null.
     */
    Date dateStart;
    Date dateEnd;
    /**
     * Travel mode index set by the mode buttons: 0 for textView_btn_yaya, 1 for
     * textView_btn_toplu_tasima, 2 for textView_btn_ozelArac. The default 0 is the value the first
     * button sets.
     */
    int vehicletype=0;

    private MultiSelectionSpinner multiSelectionSpinner;

    /**
     * Second choice for the position, read in the create-button branch only after the last-known
     * fix is passed over.
     */
    LatLng myLocationLatLng;

    protected LocationManager locationManager;
    /**
     * Request code passed to requestPermissions in permissionCheck.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_travel_planner);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Gezi Planlayıcı");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textView_date_start = (TextView) findViewById(R.id.textView_date_start);
        textView_date_end = (TextView) findViewById(R.id.textView_date_end);
        textView_btn_yaya = (TextView) findViewById(R.id.textView_btn_yaya);
        textView_btn_toplu_tasima = (TextView) findViewById(R.id.textView_btn_toplu_tasima);
        textView_btn_ozelArac = (TextView) findViewById(R.id.textView_btn_ozelArac);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        multiSelectionSpinner = (MultiSelectionSpinner) findViewById(R.id.multiSelectionSpinner);
        // The two arrays list the categories in the same order, the k-th name beside the k-th id,
        // so a new category goes into both at the same position.
        multiSelectionSpinner.setItems(
                new String[]{Places.CAMILERVETURBELERNAME, Places.KILISELERNAME, Places.KALELERVEKOPRULERNAME,
                        Places.HAMAMLARNAME, Places.AVMLERNAME, Places.DOGALGUZELLIKLERNAME,
                        Places.MAGARALARVEHOYUKLERNAME, Places.TARIHIVETURISTIKNAME,
                        Places.MUZELERVEKUTUPHANELERNAME, Places.CESMELERNAME},
                new int[]{Places.CAMILERVETURBELERID, Places.KILISELERID, Places.KALELERVEKOPRULERID,
                        Places.HAMAMLARID, Places.AVMLERID, Places.DOGALGUZELLIKLERID,
                        Places.MAGARALARVEHOYUKLERID, Places.TARIHIVETURISTIKID,
                        Places.MUZELERVEKUTUPHANELERID, Places.CESMELERID});

        // Every clickable view here routes to onClick, which tells them apart by view id.
        findViewById(R.id.relativeLay_btn_date_start).setOnClickListener(this);
        findViewById(R.id.relativeLay_btn_date_end).setOnClickListener(this);
        textView_btn_yaya.setOnClickListener(this);
        textView_btn_toplu_tasima.setOnClickListener(this);
        textView_btn_ozelArac.setOnClickListener(this);
        findViewById(R.id.btn_travel_plan_creat).setOnClickListener(this);

        // Permission is asked at creation, before the create button tries to read the last-known
        // location.
        permissionCheck();
    }

    @Override
    public void onClick(View view) {
        // The date rows open the calendar dialog, the mode buttons switch the highlighted mode,
        // and the create button validates the input and launches the plan list.
        switch (view.getId()) {
            case R.id.relativeLay_btn_date_start:
                showPopupWindows(R.id.relativeLay_btn_date_start);
                break;
            case R.id.relativeLay_btn_date_end:
                showPopupWindows(R.id.relativeLay_btn_date_end);
                break;
            case R.id.textView_btn_yaya:
                // The pressed button gets the selector background and black text, and the other
                // two get a transparent background and white text, so exactly one looks selected.
                textView_btn_yaya.setBackgroundResource(R.drawable.textview_selector);
                textView_btn_yaya.setTextColor(Color.BLACK);
                vehicletype = 0;
                textView_btn_toplu_tasima.setBackgroundColor(Color.TRANSPARENT);
                textView_btn_ozelArac.setBackgroundColor(Color.TRANSPARENT);
                textView_btn_toplu_tasima.setTextColor(Color.WHITE);
                textView_btn_ozelArac.setTextColor(Color.WHITE);
                break;
            case R.id.textView_btn_ozelArac:
                textView_btn_ozelArac.setBackgroundResource(R.drawable.textview_selector);
                textView_btn_ozelArac.setTextColor(Color.BLACK);
                vehicletype = 2;
                textView_btn_toplu_tasima.setBackgroundColor(Color.TRANSPARENT);
                textView_btn_yaya.setBackgroundColor(Color.TRANSPARENT);
                textView_btn_toplu_tasima.setTextColor(Color.WHITE);
                textView_btn_yaya.setTextColor(Color.WHITE);
                break;
            case R.id.textView_btn_toplu_tasima:
                textView_btn_toplu_tasima.setBackgroundResource(R.drawable.textview_selector);
                textView_btn_toplu_tasima.setTextColor(Color.BLACK);
                vehicletype = 1;
                textView_btn_yaya.setBackgroundColor(Color.TRANSPARENT);
                textView_btn_ozelArac.setBackgroundColor(Color.TRANSPARENT);
                textView_btn_yaya.setTextColor(Color.WHITE);
                textView_btn_ozelArac.setTextColor(Color.WHITE);
                break;
            case R.id.btn_travel_plan_creat:

                // Both dates start out null and are only set by the calendar dialog; until both
                // are picked the button only asks for them.
                if (dateStart == null || dateEnd == null) {
                    Toast.makeText(TravelPlannerActivity.this, "Başlangıç ve bitiş tarihini seçiniz", Toast.LENGTH_LONG).show();
                    break;
                }
                // Difference in milliseconds. toDays truncates, so 36 hours becomes 1 day and
                // anything under 24 hours becomes 0.
                long zamanFarki = dateEnd.getTime() - dateStart.getTime();

                Long gunFarki = TimeUnit.MILLISECONDS.toDays(zamanFarki);

                Location myLocation = getLastBestLocation();

                // Places to visit equals whole days times frequency; for example, 3 days with
                // progress 1 gives 3 * 2 = 6. Zero days, or an end before the start, gives 0 or
                // less and leads to the "check end date" toast.
                int gezilecekMekanSayisi = gunFarki.intValue()*(seekBar.getProgress()+1);

                if(gezilecekMekanSayisi>0) {
                    Intent i = new Intent(this, TravelPlanListActivity.class);
                    // Sends the indices of the selected spinner entries, not their names.
                    i.putExtra("categories", multiSelectionSpinner.getSelectedStringIndices());
                    i.putExtra("dateStart", dateStart);
                    i.putExtra("dateEnd", dateEnd);
                    // The receiver gets the mode as 1, 2 or 3 rather than 0 to 2.
                    i.putExtra("vehicletype", vehicletype + 1);
                    i.putExtra("frequency", seekBar.getProgress() + 1);
                    // Order of preference: the last-known fix if present and its hashCode differs
                    // from a fixed value, then myLocationLatLng, then fixed coordinates with a
                    // warning toast. Each path puts both locationLat and locationLng.
                    if(myLocation != null && myLocation.hashCode() != -16776255) {
                        if( myLocation != null) {
                            i.putExtra("locationLng", myLocation.getLongitude());
                            i.putExtra("locationLat", myLocation.getLatitude());
                        }
                    }else if(myLocationLatLng!=null){
                        i.putExtra("locationLng",myLocationLatLng.longitude);
                        i.putExtra("locationLat",myLocationLatLng.latitude);

                    }else{
                        // The fixed pair is still sent, so the list screen always receives
                        // coordinates.
                        i.putExtra("locationLat", Double.parseDouble("38.675508"));
                        i.putExtra("locationLng", Double.parseDouble("39.213646"));
                        Toast.makeText(TravelPlannerActivity.this, "Kordinatınız doğru birr şekilde alınamadı!", Toast.LENGTH_LONG).show();
                    }
                    startActivity(i);
                }else {
                    Toast.makeText(TravelPlannerActivity.this, "Bitiş tarihini kontrol ediniz", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the provider fix with the later timestamp, counting a missing fix as time 0. GPS is
     * returned only when strictly newer: GPS at 2000 and network at 1500 gives GPS. Equal times,
     * or no GPS fix, give the network fix, and with neither fix the result is null.
     */
    private Location getLastBestLocation() {
        LocationManager mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        Location locationGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNet = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


        long GPSLocationTime = 0;
        if (null != locationGPS) { GPSLocationTime = locationGPS.getTime(); }

        long NetLocationTime = 0;

        if (null != locationNet) {
            NetLocationTime = locationNet.getTime();
        }

        if ( 0 < GPSLocationTime - NetLocationTime ) {
            return locationGPS;
        }
        else {
            return locationNet;
        }


    }

    /**
     * Asks for fine location only when neither fine nor coarse access is granted; if either is
     * held, nothing is asked. The request is asynchronous, so its outcome is unknown when onCreate
     * returns.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void permissionCheck() {
        if (ActivityCompat.checkSelfPermission(TravelPlannerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //izinler açık değil
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    /**
     * Opens a one-off calendar dialog. btnID decides whether the picked day goes to dateStart or
     * dateEnd, and the dialog closes after the first selection.
     */
    private void showPopupWindows(final int btnID) {

        final Dialog dialog = new Dialog(TravelPlannerActivity.this);
        dialog.setContentView(R.layout.popup_calendar);

        // Default style and locale, used for both date labels.
        final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();

        MaterialCalendarView calendarView = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
                RelativeLayout layout = (RelativeLayout) dialog.findViewById(btnID);
                // Any id other than the start row is treated as the end row.
                if (R.id.relativeLay_btn_date_start == btnID) {
                    dateStart = date.getDate();
                    textView_date_start.setText(FORMATTER.format(date.getDate()));
                } else {
                    dateEnd = date.getDate();
                    textView_date_end.setText(FORMATTER.format(date.getDate()));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns a new Date moved by gunsayisi calendar days, going back for negative values;
     * Calendar carries over month ends, so adding 3 to the 30th of a 31-day month lands on the 2nd
     * of the next.
     */
    public static Date GunIslemleri(Date date, int gunsayisi) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        cal.add(Calendar.DATE, gunsayisi);

        return cal.getTime();
    }


    /**
     * Inflates menu_home; returning true makes the menu shown.
     */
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
            // this one included, are removed instead of a new copy being stacked on top.
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            // The up arrow enabled in onCreate just closes this screen, returning to whatever
            // opened it.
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
