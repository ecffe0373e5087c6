/*
 * Shows the event category menu. initTopSlideLayout routes the eight category tiles to onClick.
 * When NetworkControler.FuncNetControl returns true, onClick starts CalendarListActivity with that
 * category's Places ID and an upper-case title. The home menu item and the back key both lead to
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.selveren.mobilkentbilgisistemi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;

public class CalendarMainListActivity extends AppCompatActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_main_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Etkinlik Takvimi");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The tiles respond only after this registration; without it onClick would never run.
        initTopSlideLayout();
    }

    @Override
    public void onClick(View v) {
        // When the check returns false, the click does nothing and no screen opens.
        if(NetworkControler.FuncNetControl(this)) {
            switch (v.getId()) {
                // Each case sends ID, which CalendarListActivity uses for both the event query and
                // the header color, and NAME, which becomes its toolbar title in title case and
                // its header text unchanged.
                case R.id.btn_mainMenu_tiyatro:
                    Intent i_tiyatro = new Intent(this, CalendarListActivity.class);
                    i_tiyatro.putExtra("ID", Places.TIYATROID);
                    i_tiyatro.putExtra("NAME", "TİYATRO");
                    startActivity(i_tiyatro);
                    break;
                case R.id.btn_mainMenu_konser:
                    Intent i_konser = new Intent(this, CalendarListActivity.class);
                    i_konser.putExtra("ID", Places.KONSERID);
                    i_konser.putExtra("NAME", "KONSER");
                    startActivity(i_konser);
                    break;
                case R.id.btn_mainMenu_konferans:
                    Intent i_konferans = new Intent(this, CalendarListActivity.class);
                    i_konferans.putExtra("ID", Places.KONFERANSID);
                    i_konferans.putExtra("NAME", "KONFERANS");
                    startActivity(i_konferans);
                    break;
                case R.id.btn_mainMenu_digerEtkinlik:
                    Intent i_digerEtkinlikler = new Intent(this, CalendarListActivity.class);
                    i_digerEtkinlikler.putExtra("ID", Places.DIGERETKINLIKLERID);
                    i_digerEtkinlikler.putExtra("NAME", "DİĞER ETKİNLİKLER");
                    startActivity(i_digerEtkinlikler);
                    break;
                case R.id.btn_mainMenu_sinema:
                    Intent i_sinema = new Intent(this, CalendarListActivity.class);
                    i_sinema.putExtra("ID", Places.SINEMAID);
                    i_sinema.putExtra("NAME", "SİNEMA");
                    startActivity(i_sinema);
                    break;
                case R.id.btn_mainMenu_sergi:
                    Intent i_sergi = new Intent(this, CalendarListActivity.class);
                    i_sergi.putExtra("ID", Places.SERGIID);
                    i_sergi.putExtra("NAME", "SERGİ");
                    startActivity(i_sergi);
                    break;
                case R.id.btn_mainMenu_festival:
                    Intent i_festival = new Intent(this, CalendarListActivity.class);
                    i_festival.putExtra("ID", Places.FESTIVALVESENLIKID);
                    i_festival.putExtra("NAME", "FESTİVAL VE ŞENLİK");
                    startActivity(i_festival);
                    break;
                // The annual-calendar ID makes CalendarListActivity load the unfiltered event list
                // instead of a single category.
                case R.id.btn_mainMenu_yillik_Takvim:
                    Intent i_Takvim = new Intent(this, CalendarListActivity.class);
                    i_Takvim.putExtra("ID", Places.YILLIKTAKVIMID);
                    i_Takvim.putExtra("NAME", "YAKLAŞAN ETKİNLİKLER");
                    startActivity(i_Takvim);
                    break;
            }
        }


    }

    /*
        Etkinlik Menu'sundeki categori layoutumuzun click özelliği atanıyor
     */
    private void initTopSlideLayout() {
        // Each id must exist in activity_calendar_main_list, or the setOnClickListener call below
        // throws a NullPointerException.
        final LinearLayout btn_mainMenu_tiyatro       = (LinearLayout) findViewById(R.id.btn_mainMenu_tiyatro);
        final LinearLayout btn_mainMenu_sinema        = (LinearLayout) findViewById(R.id.btn_mainMenu_sinema);
        final LinearLayout btn_mainMenu_konser        = (LinearLayout) findViewById(R.id.btn_mainMenu_konser);
        final LinearLayout btn_mainMenu_sergi         = (LinearLayout) findViewById(R.id.btn_mainMenu_sergi);
        final LinearLayout btn_mainMenu_konferans     = (LinearLayout) findViewById(R.id.btn_mainMenu_konferans);
        final LinearLayout btn_mainMenu_festival      = (LinearLayout) findViewById(R.id.btn_mainMenu_festival);
        final LinearLayout btn_mainMenu_digerEtkinlik = (LinearLayout) findViewById(R.id.btn_mainMenu_digerEtkinlik);
        final LinearLayout btn_mainMenu_yillik_Takvim = (LinearLayout) findViewById(R.id.btn_mainMenu_yillik_Takvim);

        // All eight tiles share one listener and onClick tells them apart by view id, so a new
        // tile needs both a registration here and a case there.
        btn_mainMenu_konser.setOnClickListener(this);
        btn_mainMenu_konferans.setOnClickListener(this);
        btn_mainMenu_tiyatro.setOnClickListener(this);
        btn_mainMenu_sinema.setOnClickListener(this);
        btn_mainMenu_sergi.setOnClickListener(this);
        btn_mainMenu_festival.setOnClickListener(this);
        btn_mainMenu_digerEtkinlik.setOnClickListener(this);
        btn_mainMenu_yillik_Takvim.setOnClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Up finishes this screen, the home item brings MainActivity forward with
     * FLAG_ACTIVITY_CLEAR_TOP, and other items go to the superclass.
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


    /**
     * super.onBackPressed already finishes this activity; finish() is then called again, and
     * MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so the back key ends on the main
     * screen.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();

        finish();
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
