/*
 * Fetches the video list from the web service and turns each JSON record into a Video object.
 * VideoListesi sends function=videolist through VeriTabaniIslemleri to the address from
 * VeriTabaniServis, then walks result[0].object. The constructor lifts StrictMode thread checks so
 * that the request can run on the thread that built the object.
 */
package com.selveren.mobilkentbilgisistemi.VideoBL;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoBL {
    public VideoBL() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    public ArrayList<Video> VideoListesi() {

        ArrayList<Video> nesneListesi = new ArrayList<Video>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(new BasicNameValuePair("function", "videolist"));
        VeriTabaniServis servis = new VeriTabaniServis();
        String result = vt.SelectSorgu(servis.getServisURL());
        // Veri Çekmek için verileri çeken URL adresi giriyoruz
        try {
            //Json dizisi içindeki Json'ları okuyoruz
            //Blkjson["result"] -> [0] -> ["object"]
            JSONArray json_tarihiMekanlar = new JSONObject(result).getJSONArray("result").getJSONObject(0).getJSONArray("object");
            // Each record must carry videoid, title, description, img and videourl as strings;
            // getString throws on a missing one and ends the loop, so a failure on the third
            // record returns a list holding the first two.
            for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
                //Yeni bir Video sınıfı oluşturuyoruz
                Video x = new Video();
                //Video sınıfındaki değişkenlere jsondaki değerleri koyuyoruz
                x.setVideoID(json_lastData.getString("videoid"));
                x.setBaslik(json_lastData.getString("title"));
                x.setIcerik(json_lastData.getString("description"));
                x.setVideoImageURL(json_lastData.getString("img"));
                x.setVideoURL(json_lastData.getString("videourl"));


                nesneListesi.add(x);
            }
            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
        // The list is returned even after a parse error, so callers get an empty or partial list
        // rather than null.
        return nesneListesi;
    }
}
