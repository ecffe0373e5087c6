package com.selveren.mobilkentbilgisistemi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.selveren.mobilkentbilgisistemi.HealtBL.SentryPharmacy;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Shows one on-duty pharmacy, the "SentryPharmacy" extra: its name as the title, its address and
 * phone in a web view.
 */
public class SentryPharmacyDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        SentryPharmacy s = (SentryPharmacy) getIntent().getSerializableExtra("SentryPharmacy");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(StringProcess.toTitleCase(s.getSentryPharmacyName()));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        WebView wv = (WebView) findViewById(R.id.webView);
        String finalHtml = new StringProcess().htmlStringSentryPharmacy(s.getSentryPharmacyAdress(), s.getSentryPharmacyPho());
        wv.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
        wv.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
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
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }
}
