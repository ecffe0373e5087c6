/*
 * Fetches event lists from a remote service and turns each entry into a Calendar. Each of the
 * three list methods builds a VeriTabaniIslemleri request with a "function" parameter, plus "pcid"
 * in one overload. It sends the request to the URL from VeriTabaniServis through SelectSorgu and
 * expects {"result":[{"object":[...]}]} back. Each event's ten string fields are copied onto a new
 * Calendar. The constructor relaxes the StrictMode thread policy so these methods can make their
 * request on the calling thread. A JSON error is logged, and the method returns the events built
 * before it.
 */
package com.selveren.mobilkentbilgisistemi.CalendarBL;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarBL {


    Date date;

    public CalendarBL() {
        // On SDK levels above GINGERBREAD, permitAll stops StrictMode from rejecting network or
        // disk work on this thread. Later calls on the same thread rely on this.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    //VERİLEN ID'YE (pcid) GÖRE ETKİNLİKLERİ LİSTELER
    public ArrayList<Calendar> EtkinlikTakvimiListesi(String ID) {

        // Stays empty when the reply holds no events or parsing fails on the first one.
        ArrayList<Calendar> nesneListesi = new ArrayList<>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // ID is sent unchanged as "pcid", which makes this request differ from the no-argument
        // overload's.
        vt.ParametreEkle(
                new BasicNameValuePair("function", "placeactivitylist"),
                new BasicNameValuePair("pcid", ID)
        );
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        try {


            // A missing "result" or "object" key, an empty "result" array, or a reply that is not
            // JSON throws JSONException. The catch below handles it.
            JSONArray json_etkinlikler = new JSONObject(result).getJSONArray("result").getJSONObject(0).getJSONArray("object");

            for (int i = 0; i < json_etkinlikler.length(); i++)
            { // sonuna kadar diğerini aktar

                // getString throws if any of the ten keys is missing, which ends the loop at that
                // entry. For example, if the third event lacks "img", the list returns with only
                // the first two.
                JSONObject json_lastData = json_etkinlikler.getJSONObject(i);
                Calendar x = new Calendar();

                x.setID(json_lastData.getString("actid"));
                x.setLocationLat(json_lastData.getString("lat"));
                x.setLocationLng(json_lastData.getString("lng"));
                x.setLocationName(json_lastData.getString("placename"));
                x.setName(json_lastData.getString("actname"));
                x.setDetail(json_lastData.getString("description"));
                x.setDateStart(json_lastData.getString("startdate"));
                x.setDateFinish(json_lastData.getString("finishdate"));
                x.setImagesURL(json_lastData.getString("img"));
                x.setType(json_lastData.getString("categoryname"));

                nesneListesi.add(x);
            }
            Log.d("log_tag", "parse json data completed!");

        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
            // Returns the events parsed before the failure, possibly none.
            return nesneListesi;
        }
        Log.d("log_tag", "ALL completed!");
        return nesneListesi;
    }

    //TÜM ETKİNLİKLERİ LİSTELEME
    public ArrayList<Calendar> EtkinlikTakvimiListesi() {

        ArrayList<Calendar> nesneListesi = new ArrayList<>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // Same request and parsing as the overload above, but without "pcid".
        vt.ParametreEkle(
                new BasicNameValuePair("function", "placeactivitylist")
        );
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        try {

            JSONArray json_etkinlikler = new JSONObject(result).getJSONArray("result").getJSONObject(0).getJSONArray("object");

            for (int i = 0; i < json_etkinlikler.length(); i++)
            { // sonuna kadar diğerini aktar

                JSONObject json_lastData = json_etkinlikler.getJSONObject(i);
                Calendar x = new Calendar();

                x.setID(json_lastData.getString("actid"));
                x.setLocationLat(json_lastData.getString("lat"));
                x.setLocationLng(json_lastData.getString("lng"));
                x.setLocationName(json_lastData.getString("placename"));
                x.setName(json_lastData.getString("actname"));
                x.setDetail(json_lastData.getString("description"));
                x.setDateStart(json_lastData.getString("startdate"));
                x.setDateFinish(json_lastData.getString("finishdate"));
                x.setImagesURL(json_lastData.getString("img"));
                x.setType(json_lastData.getString("categoryname"));
                nesneListesi.add(x);
            }
            Log.d("log_tag", "parse json data completed!");

        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
            return nesneListesi;
        }
        Log.d("log_tag", "ALL completed!");
        return nesneListesi;
    }

    //BUGÜNKİ ETKİNLİKLERİ LİSTELEME
    public ArrayList<Calendar> SehirdeBugunListesi() {

        ArrayList<Calendar> nesneListesi = new ArrayList<>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // Only the function name differs from the methods above; the reply is parsed the same way.
        vt.ParametreEkle(
                new BasicNameValuePair("function", "placeactivitytoday")
        );
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        try {

            JSONArray json_etkinlikler = new JSONObject(result).getJSONArray("result").getJSONObject(0).getJSONArray("object");
            for (int i = 0; i < json_etkinlikler.length(); i++)
            { // sonuna kadar diğerini aktar

                JSONObject json_lastData = json_etkinlikler.getJSONObject(i);
                Calendar x = new Calendar();

                x.setID(json_lastData.getString("actid"));
                x.setLocationLat(json_lastData.getString("lat"));
                x.setLocationLng(json_lastData.getString("lng"));
                x.setLocationName(json_lastData.getString("placename"));
                x.setName(json_lastData.getString("actname"));
                x.setDetail(json_lastData.getString("description"));
                x.setDateStart(json_lastData.getString("startdate"));
                x.setDateFinish(json_lastData.getString("finishdate"));
                x.setImagesURL(json_lastData.getString("img"));
                x.setType(json_lastData.getString("categoryname"));
                nesneListesi.add(x);
            }
            Log.d("log_tag", "parse json data completed!");

        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            // With no return here, the method falls through to the same return below, so the
            // result matches the other methods' catch blocks.
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
        return nesneListesi;
    }
}
