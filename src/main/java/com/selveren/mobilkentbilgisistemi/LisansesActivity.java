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

import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Lists the third-party libraries and fonts the app ships, with their licences.
 */
public class LisansesActivity extends AppCompatActivity {
    static final String LISANSLAR =
            "<b>Android Support Library 28.0.0</b></br>Apache License 2.0</br></br>"
            + "<b>Android Architecture Components 1.1.1</b></br>Apache License 2.0</br></br>"
            + "<b>Glide 3.7.0</b></br>BSD License; its bundled disklrucache: Apache License 2.0, gifdecoder: MIT License</br></br>"
            + "<b>AndroidImageSlider 1.1.5</b></br>MIT License</br></br>"
            + "<b>NineOldAndroids 2.4.0</b></br>Apache License 2.0</br></br>"
            + "<b>Picasso 2.5.2</b></br>Apache License 2.0</br></br>"
            + "<b>FloatingActionButton 1.3.0</b></br>MIT License</br></br>"
            + "<b>Material Calendar View 1.4.3</b></br>Apache License 2.0</br></br>"
            + "<b>Apache HttpCore 4.4.16</b></br>Apache License 2.0</br>"
            + "Copyright 2005-2022 The Apache Software Foundation. This product includes software developed at "
            + "The Apache Software Foundation (http://www.apache.org/).</br></br>"
            + "<b>Roboto</b></br>Apache License 2.0</br></br>"
            + "Apache License 2.0: http://www.apache.org/licenses/LICENSE-2.0</br>"
            + "MIT License: https://opensource.org/licenses/MIT</br>"
            + "BSD License: https://opensource.org/licenses/BSD-2-Clause";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Lisanslar");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        WebView wv = (WebView) findViewById(R.id.webView);
        wv.loadDataWithBaseURL("", new StringProcess().htmlStringContact(LISANSLAR), "text/html", "UTF-8", "");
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
