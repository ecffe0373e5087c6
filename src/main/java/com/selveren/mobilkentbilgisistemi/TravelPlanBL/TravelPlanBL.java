/*
 * Asks the web service for the places of a travel plan and turns its JSON reply into Place
 * objects. The constructor relaxes StrictMode for the thread that builds the object.
 * gezilecekMekanlar then sends the request and parses the reply on the calling thread.
 */
package com.selveren.mobilkentbilgisistemi.TravelPlanBL;

import android.os.Build;
import android.os.StrictMode;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelPlanBL {

    public TravelPlanBL() {
        // permitAll lifts every StrictMode thread check, network access included, and only for the
        // constructing thread. Up to GINGERBREAD nothing is changed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    public List<Place> gezilecekMekanlar(String pcIDs, int yogunluk, int aracTipi, Date baslangicTarihi, Date bitisTarihi, double startlat, double startlng) {
        List<Place> Mekanlar = new ArrayList<Place>();
        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // The request names the function placetravelplan and carries the plan filters. Dates are
        // sent as yyyy-MM-dd, and numbers are turned into text by string concatenation: yogunluk 3
        // becomes "3" and startlat 39.5 becomes "39.5".
        vt.ParametreEkle(   new BasicNameValuePair("function", "placetravelplan"), //fonksiyon ismi ekleniyor
                            new BasicNameValuePair("pcid", pcIDs),
                            new BasicNameValuePair("startdate", "" + new SimpleDateFormat("yyyy-MM-dd").format(baslangicTarihi)), // Baslangıc tarihi ekleniyor
                            new BasicNameValuePair("finishdate", "" + new SimpleDateFormat("yyyy-MM-dd").format(bitisTarihi)), // bitis tarihi ekleniyor
                            new BasicNameValuePair("frequency", "" + yogunluk), // yoğunluk ekleniyor
                            new BasicNameValuePair("vehicletype", "" + aracTipi), // arac tipi ekleniyor
                            new BasicNameValuePair("startlat", "" + startlat),
                            new BasicNameValuePair("startlng", "" + startlng)
        );

        // The call returns the reply text, and everything below parses it on this same thread.
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        try {
            JSONObject json = new JSONObject(result);
            // The expected shape is an object whose "result" array holds, in its first element,
            // the places in an "object" array.
            JSONArray json_tarihiMekanlar = json.getJSONArray("result").getJSONObject(0).getJSONArray("object");

            for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
                Place m = new Place();
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
                //resim yoksa hata vericek
                try {
                    // If "photo" is missing, optJSONArray returns null and the chained call
                    // throws. The catch keeps the place with no image URL rather than dropping it.
                    m.setImageURL(json_lastData.optJSONArray("photo").optJSONObject(0).getString("url"));
                } catch (Exception e) {
                }
                // The remaining fields are required. Any that is missing or of the wrong type
                // throws JSONException, which ends the loop.
                m.setId(json_lastData.getString("pid"));

                m.setName(json_lastData.getString("name"));

                m.setAverageTime(json_lastData.getString("avgtime"));
                m.setLatitude(json_lastData.getDouble("lat"));

                m.setLongitude(json_lastData.getDouble("lng"));

                m.setTransportationTime(json_lastData.getString("traveltime"));

                m.setDistance(json_lastData.getString("dist"));

                m.setStar(json_lastData.getInt("star"));


                Mekanlar.add(m);

            }


        } catch (JSONException er_json) {
            // On a parse error, the places built before the bad entry are still returned, so the
            // result can be partial or empty.
            er_json.printStackTrace();
        }


        return Mekanlar;
    }


}
