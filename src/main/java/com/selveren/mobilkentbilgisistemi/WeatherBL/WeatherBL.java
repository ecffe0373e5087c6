/*
 * Fetches the weather report from the web service and maps each JSON record to a Weather object.
 * WeatherList sends function=weatherreport via VeriTabaniIslemleri to the VeriTabaniServis address
 * and reads result[0].object. The constructor lifts StrictMode thread checks for the thread that
 * creates the object, so that request is not flagged there.
 */
package com.selveren.mobilkentbilgisistemi.WeatherBL;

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

public class WeatherBL {
    public WeatherBL() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }
    public ArrayList<Weather> WeatherList() {

        ArrayList<Weather> nesneListesi = new ArrayList<Weather>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(new BasicNameValuePair("function", "weatherreport"));
        VeriTabaniServis servis = new VeriTabaniServis();
        String result = vt.SelectSorgu(servis.getServisURL());
        // Veri Çekmek için verileri çeken URL adresi giriyoruz
        try {
            //Json dizisi içindeki Json'ları okuyoruz
            //Blkjson["result"] -> [0] -> ["object"]
            JSONArray json_etkinlikler = new JSONObject(result).getJSONArray("result").getJSONObject(0).getJSONArray("object");
            // Every record needs date, state, img, mintemp and maxtemp, all kept as strings; a
            // missing key throws, so records before it stay in the list and the rest are dropped.
            for (int i = 0; i < json_etkinlikler.length(); i++) {
                JSONObject json_lastData = json_etkinlikler.getJSONObject(i);
                //Yeni bir Weather sınıfı oluşturuyoruz
                Weather x = new Weather();
                //Weather sınıfındaki değişkenlere jsondaki değerleri koyuyoruz
                x.setDate(json_lastData.getString("date"));
                x.setState(json_lastData.getString("state"));
                x.setImageURL(json_lastData.getString("img"));
                x.setMinTemperature(json_lastData.getString("mintemp"));
                x.setMaxTemperature(json_lastData.getString("maxtemp"));


                nesneListesi.add(x);
            }
            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
            // Returns early with the empty or partial list, so the final completion log below runs
            // only after a clean parse.
            return nesneListesi;
        }
        Log.d("log_tag", "ALL completed!");
        return nesneListesi;
    }
}
