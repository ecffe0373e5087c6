package com.selveren.mobilkentbilgisistemi;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Shows the contact text in a web view.
 */
public class ContactActivity extends AltEkranActivity {
    // The code holds no postal address or phone; the page lists the two sites the app links to.
    static final String ILETISIM = "Web:</br>http://www.tourguide.example</br></br>"
            + "Geliştirici:</br>http://www.vendor.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        ToolbarKur("İletişim");

        WebView wv = (WebView) findViewById(R.id.webView);
        wv.loadDataWithBaseURL("", new StringProcess().htmlStringContact(ILETISIM), "text/html", "UTF-8", "");
        wv.setBackgroundColor(Color.TRANSPARENT);
    }
}
