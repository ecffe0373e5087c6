/*
 * Sends a form-encoded POST to a given URL and returns the reply as text. Callers first add
 * name/value pairs with ParametreEkle, then SelectSorgu joins them into the body, writes it, and
 * reads the whole response as UTF-8. The pairs stay in the instance list after a call, so every
 * later call on the same object sends all pairs added so far.
 */
package com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri;

import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Servise form alanlarıyla POST isteği gönderir ve cevabı metin olarak döndürür.
 */
public class VeriTabaniIslemleri {
    private List<BasicNameValuePair> parametreler = new ArrayList<>();

    public void ParametreEkle(BasicNameValuePair... params) {
        Collections.addAll(parametreler, params);
    }

    /** Cevabın gövdesini döndürür; herhangi bir hatada "" döner. */
    public String SelectSorgu(String url) {
        try {
            StringBuilder govde = new StringBuilder();
            for (BasicNameValuePair p : parametreler) {
                // The ampersand goes only between pairs, so pairs a=1 and b=2 give "a=1&b=2", and
                // no pairs give an empty body.
                if (govde.length() > 0) govde.append('&');
                govde.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            HttpURLConnection baglanti = (HttpURLConnection) new URL(url).openConnection();
            baglanti.setRequestMethod("POST");
            baglanti.setDoOutput(true);
            baglanti.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = baglanti.getOutputStream()) {
                out.write(govde.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream cevap = new ByteArrayOutputStream();
            try (InputStream in = baglanti.getInputStream()) {
                byte[] tampon = new byte[8192];
                for (int n; (n = in.read(tampon)) != -1; ) cevap.write(tampon, 0, n);
            }
            return cevap.toString("UTF-8");
        } catch (Exception e) {
            // HttpURLConnection's getInputStream throws on status codes of 400 and above, so those
            // replies end here too and look the same to the caller as an empty body.
            return "";
        }
    }
}
