/*
 * Shows a fixed licence notice in activity_contact's web view, the same layout and HTML path
 * ContactActivity uses, under a "Lisanslar" toolbar.
 */
package com.selveren.mobilkentbilgisistemi;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Lists the third-party libraries and fonts the app ships, with their licences.
 */
public class LisansesActivity extends AltEkranActivity {
    /**
     * An HTML fragment with one entry per bundled component: its name in bold, then its licence,
     * separated by a blank line made of two </br>. A new dependency needs a new entry in the same
     * shape, and the closing lines give each licence's link.
     */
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

        ToolbarKur("Lisanslar");

        WebView wv = (WebView) findViewById(R.id.webView);
        // The fragment is handed to htmlStringContact, and the result goes in with
        // loadDataWithBaseURL, which takes the HTML as is; naming UTF-8 keeps the Turkish letters
        // intact.
        wv.loadDataWithBaseURL("", new StringProcess().htmlStringContact(LISANSLAR), "text/html", "UTF-8", "");
        // A transparent page lets the layout's own background show behind the text.
        wv.setBackgroundColor(Color.TRANSPARENT);
    }
}
