/*
 * Searches places by name through the remote service and turns the JSON reply into Place objects.
 * The constructor relaxes the StrictMode thread policy of the thread that creates it. MekanAra
 * then sends function=searchPlace with the search key, expects result[0].object to be an array,
 * and maps each element's pid, name and img into a Place.
 */
package com.selveren.mobilkentbilgisistemi.SearchBL;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBL {

    public  SearchBL() {
        // On API levels above Gingerbread, permitAll lets the creating thread do blocking work,
        // such as the service call in MekanAra, without StrictMode penalties.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    public  ArrayList<Place> MekanAra (String isim) {

        ArrayList<Place> konaklamas = new ArrayList<Place>();


        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(
                new BasicNameValuePair("function", "searchPlace"),
                new BasicNameValuePair("key", isim)

        );

        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());

        try {
            JSONObject json_data = new JSONObject(result);

            JSONArray json_tarihiMekanlar = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object");

            for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);

                Place t = new Place();
                t.setId(json_lastData.getString("pid"));
                t.setName(json_lastData.getString("name"));
                t.setImageURL(json_lastData.getString("img"));
                konaklamas.add(t);

            }
            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            // A malformed reply or a missing field stops parsing at that element. Places already
            // added are kept and returned, so the caller gets a partial or empty list rather than
            // an exception.
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");


        return konaklamas;

    }
}
