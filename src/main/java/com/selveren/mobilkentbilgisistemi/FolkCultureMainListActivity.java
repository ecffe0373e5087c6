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

/**
 * Menu screen of six folk-culture tiles. Every tile opens FolkCultureListActivity with an int "ID"
 * extra taken from Places and a "NAME" extra.
 */
public class FolkCultureMainListActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folk_culture_main_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Halk Kültürü");
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        initTopSlideLayout();
    }

    @Override
    public void onClick(View view) {
        // When the network check returns false, the click does nothing, so no list screen is
        // opened.
        if(!NetworkControler.FuncNetControl(this))
            return;
            // Every case uses the same "ID" and "NAME" keys. A new tile needs its own case here
            // and a setOnClickListener call in initTopSlideLayout; any other view id falls through
            // the switch and is ignored.
            switch (view.getId()) {
                case R.id.btn_folk_halkoyunlari:
                    Intent i = new Intent(this, FolkCultureListActivity.class);
                    i.putExtra("ID", Places.HALKOYUNLARIID);
                    i.putExtra("NAME", "HALK OYUNLARI");
                    startActivity(i);
                    break;

                case R.id.btn_folk_maniler:
                    Intent i2 = new Intent(this, FolkCultureListActivity.class);
                    i2.putExtra("ID", Places.MANILERID);
                    i2.putExtra("NAME", "ELAZIĞ MANİLER");
                    startActivity(i2);
                    break;

                case R.id.btn_folk_efsaneler:
                    Intent i5 = new Intent(this, FolkCultureListActivity.class);
                    i5.putExtra("ID", Places.EFSANELERID);
                    i5.putExtra("NAME", "EFSANELER");
                    startActivity(i5);
                    break;

                case R.id.btn_folk_giyim_kusam:
                    Intent i6 = new Intent(this, FolkCultureListActivity.class);
                    i6.putExtra("ID", Places.GIYIMID);
                    i6.putExtra("NAME", "GİYİM KUŞAM");
                    startActivity(i6);
                    break;

                case R.id.btn_folk_harput_musikisi:
                    Intent i8 = new Intent(this, FolkCultureListActivity.class);
                    i8.putExtra("ID", Places.HARPUTMUSIKISIKULTURID);
                    i8.putExtra("NAME", "KEŞFET");
                    startActivity(i8);
                    break;

                case R.id.btn_folk_ninniler:
                    Intent i10 = new Intent(this, FolkCultureListActivity.class);
                    i10.putExtra("ID", Places.NINNILERID);
                    i10.putExtra("NAME", "ELAZIĞ NİNNİLER");
                    startActivity(i10);
                    break;
            }
    }

    /**
     * Every id here must exist in activity_folk_culture_main_list. Otherwise findViewById returns
     * null and setOnClickListener throws while onCreate runs.
     */
    private void initTopSlideLayout() {
        LinearLayout btn_folk_efsaneler = (LinearLayout) findViewById(R.id.btn_folk_efsaneler);
        LinearLayout btn_folk_giyim_kusam = (LinearLayout) findViewById(R.id.btn_folk_giyim_kusam);
        LinearLayout btn_folk_halkoyunlari = (LinearLayout) findViewById(R.id.btn_folk_halkoyunlari);
        LinearLayout btn_folk_harput_musikisi = (LinearLayout) findViewById(R.id.btn_folk_harput_musikisi);
        LinearLayout btn_folk_maniler = (LinearLayout) findViewById(R.id.btn_folk_maniler);
        LinearLayout btn_folk_ninniler = (LinearLayout) findViewById(R.id.btn_folk_ninniler);

        btn_folk_halkoyunlari.setOnClickListener(this);
        btn_folk_maniler.setOnClickListener(this);
        btn_folk_efsaneler.setOnClickListener(this);
        btn_folk_giyim_kusam.setOnClickListener(this);
        btn_folk_harput_musikisi.setOnClickListener(this);
        btn_folk_ninniler.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. Anything else is left to the superclass.
        boolean f = true;
        switch (item.getItemId()) {
            case R.id.menu_home:
                Intent i0 = new Intent(FolkCultureMainListActivity.this, MainActivity.class);
                // With CLEAR_TOP, any activities above an existing MainActivity in the task are
                // removed, so Home does not stack another copy on top of this screen.
                i0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i0);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                f = super.onOptionsItemSelected(item);
        }
        return f;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen. MainActivity is then started with
        // CLEAR_TOP, so Back always ends on the main screen rather than on whatever came before.
        super.onBackPressed();
        finish();
        Intent mainpage = new Intent(FolkCultureMainListActivity.this, MainActivity.class);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainpage);
    }

}
