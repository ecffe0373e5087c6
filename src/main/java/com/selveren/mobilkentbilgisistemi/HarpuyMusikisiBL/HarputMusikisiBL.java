/*
 * Fetches the music video list from the remote service and turns its JSON reply into Video
 * objects. The constructor relaxes StrictMode's thread policy, which lets VideoListesi make its
 * network request on the calling thread, including the main thread. For that reason the object
 * must be constructed before VideoListesi is called. The reply is read as an object whose "result"
 * array has, as its first element, an "object" array of video entries.
 */
package com.selveren.mobilkentbilgisistemi.HarpuyMusikisiBL;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;
import com.selveren.mobilkentbilgisistemi.VideoBL.Video;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HarputMusikisiBL {

    public HarputMusikisiBL() {
        // On API levels above GINGERBREAD, the thread policy is replaced with one that permits all
        // operations.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

    }


    public ArrayList<Video> VideoListesi() {

        ArrayList<Video> videos = new ArrayList<>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // The "function" parameter selects which list the service returns.
        vt.ParametreEkle(new BasicNameValuePair("function", "harputmusikilist"));
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());


        // A JSONException is logged rather than thrown. Videos parsed before the failure stay in
        // the list, so a malformed reply yields a partial or empty list.
        try {

            JSONObject json_data = new JSONObject(result);
            JSONArray tarihiMekanlarJO = json_data.getJSONArray("result");
            JSONObject json_tarihiMekanlarObj = tarihiMekanlarJO.getJSONObject(0);
            JSONArray json_tarihiMekanlar = json_tarihiMekanlarObj.getJSONArray("object");
            // Each entry needs all five keys. getString throws on a missing key, which ends the
            // loop at that entry.
            for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);

                Video x = new Video();
                x.setVideoID(json_lastData.getString("id"));
                x.setBaslik(json_lastData.getString("title"));
                x.setIcerik(json_lastData.getString("description"));
                x.setVideoImageURL(json_lastData.getString("img"));
                x.setVideoURL(json_lastData.getString("videourl"));
                videos.add(x);

            }

            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();

        }
        Log.d("log_tag", "ALL completed!");
        return videos;
    }

}
