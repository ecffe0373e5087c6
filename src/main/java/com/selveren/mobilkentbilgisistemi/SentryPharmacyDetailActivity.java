/*
 * Shows one on-duty pharmacy passed as a serialized extra. Its title-cased name goes in the
 * toolbar, and its address and phone become HTML through StringProcess, shown in a transparent web
 * view.
 */
package com.selveren.mobilkentbilgisistemi;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.selveren.mobilkentbilgisistemi.HealtBL.SentryPharmacy;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;

/**
 * Shows one on-duty pharmacy, the "SentryPharmacy" extra: its name as the title, its address and
 * phone in a web view.
 */
public class SentryPharmacyDetailActivity extends AltEkranActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // The extra must be present: if it is missing, s is null and the next line throws.
        SentryPharmacy s = (SentryPharmacy) getIntent().getSerializableExtra("SentryPharmacy");

        ToolbarKur(StringProcess.toTitleCase(s.getSentryPharmacyName()));

        WebView wv = (WebView) findViewById(R.id.webView);
        // The address and phone are passed to htmlStringSentryPharmacy, and the HTML it returns is
        // what the web view loads.
        String finalHtml = new StringProcess().htmlStringSentryPharmacy(s.getSentryPharmacyAdress(), s.getSentryPharmacyPho());
        wv.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
        wv.setBackgroundColor(Color.TRANSPARENT);
    }
}
