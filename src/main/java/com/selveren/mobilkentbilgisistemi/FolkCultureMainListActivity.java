/*
 * Shows the folk culture menu: six tappable tiles, each opening FolkCultureListActivity for one
 * category. onCreate installs the toolbar and then wires the tiles through initTopSlideLayout. The
 * activity itself is the single click listener, so onClick tells tiles apart by view id and passes
 * a Places constant as the "ID" extra and a heading as "NAME". The home menu item and Back both go
 * to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, while the toolbar up arrow just finishes this
 * screen.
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

public class FolkCultureMainListActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folk_culture_main_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Halk Kültürü");
        // The getSupportActionBar calls below depend on this toolbar having been installed as the
        // action bar first.
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Runs after setContentView so that the tile views exist when they are looked up.
        initTopSlideLayout();
    }

    @Override
    public void onClick(View view) {
        // When the network check returns false, no screen is opened and the tap is dropped here.
        if(!NetworkControler.FuncNetControl(this))
            return;
            // Each case builds the same kind of Intent, and only the Places id and the heading
            // differ. For example, tapping btn_folk_maniler starts FolkCultureListActivity with ID
            // = Places.MANILERID and NAME "ELAZIĞ MANİLER".
            switch (view.getId()) {
                case R.id.btn_folk_halkoyunlari:
                    Intent i_halkoyunlari = new Intent(this, FolkCultureListActivity.class);
                    i_halkoyunlari.putExtra("ID", Places.HALKOYUNLARIID);
                    i_halkoyunlari.putExtra("NAME", "HALK OYUNLARI");
                    startActivity(i_halkoyunlari);
                    break;

                case R.id.btn_folk_maniler:
                    Intent i_maniler = new Intent(this, FolkCultureListActivity.class);
                    i_maniler.putExtra("ID", Places.MANILERID);
                    i_maniler.putExtra("NAME", "ELAZIĞ MANİLER");
                    startActivity(i_maniler);
                    break;

                case R.id.btn_folk_efsaneler:
                    Intent i_efsaneler = new Intent(this, FolkCultureListActivity.class);
                    i_efsaneler.putExtra("ID", Places.EFSANELERID);
                    i_efsaneler.putExtra("NAME", "EFSANELER");
                    startActivity(i_efsaneler);
                    break;

                case R.id.btn_folk_giyim_kusam:
                    Intent i_giyim = new Intent(this, FolkCultureListActivity.class);
                    i_giyim.putExtra("ID", Places.GIYIMID);
                    i_giyim.putExtra("NAME", "GİYİM KUŞAM");
                    startActivity(i_giyim);
                    break;

                case R.id.btn_folk_harput_musikisi:
                    Intent i_harputMusikisi = new Intent(this, FolkCultureListActivity.class);
                    i_harputMusikisi.putExtra("ID", Places.HARPUTMUSIKISIKULTURID);
                    i_harputMusikisi.putExtra("NAME", "KEŞFET");
                    startActivity(i_harputMusikisi);
                    break;

                case R.id.btn_folk_ninniler:
                    Intent i_ninniler = new Intent(this, FolkCultureListActivity.class);
                    i_ninniler.putExtra("ID", Places.NINNILERID);
                    i_ninniler.putExtra("NAME", "ELAZIĞ NİNNİLER");
                    startActivity(i_ninniler);
                    break;
            }
    }

    /**
     * Looks up the six tile layouts and registers this activity on each one. A tile id that is not
     * registered here never reaches onClick, and an id missing from the layout makes findViewById
     * return null so that setOnClickListener throws.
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
        // Holds the result returned to Android: true for the two items handled here, otherwise
        // whatever the superclass returns.
        boolean f = true;
        switch (item.getItemId()) {
            case R.id.menu_home:
                Intent i = new Intent(FolkCultureMainListActivity.this, MainActivity.class);
                // With CLEAR_TOP, a MainActivity already in the task is reused and the activities
                // stacked above it are dropped.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case android.R.id.home:
                // The toolbar up arrow only closes this screen, which returns to whatever started
                // it.
                finish();
                break;
            default:
                f = super.onOptionsItemSelected(item);
        }
        return f;
    }

    @Override
    public void onBackPressed() {
        // After the default Back handling, MainActivity is started with CLEAR_TOP, so Back lands
        // on the main screen instead of only popping this one.
        super.onBackPressed();
        finish();
        Intent mainpage = new Intent(FolkCultureMainListActivity.this, MainActivity.class);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainpage);
    }

}
