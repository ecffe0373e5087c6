/*
 * Fetches folk culture data from a web service and turns the JSON reply into Place objects. Both
 * lookups build a VeriTabaniIslemleri with a "function" parameter and an id, send it synchronously
 * with SelectSorgu to the VeriTabaniServis URL, and read the array at result[0].object. The
 * constructor loosens StrictMode on the thread that builds the object, so the blocking calls only
 * pass that policy on that thread. JSON errors are logged and caught, and the caller gets whatever
 * was parsed before the failure.
 */
package com.selveren.mobilkentbilgisistemi.FolkCultureBL;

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

public class FolkCultureBL {
    public FolkCultureBL() {
        // Allows the synchronous service calls below to run on the calling thread
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Lists the entries of category pcID, taking id, title and image from each array element. If
     * parsing fails partway, the entries already added are kept: when the third element has no
     * "image", the returned list holds the first two entries.
     */
    public ArrayList<Place> CultureList(String pcID) {

        ArrayList<Place> konaklamas = new ArrayList<Place>();
        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(new BasicNameValuePair("function", "culturesList"), new BasicNameValuePair("cat_id", pcID));
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        try {
            JSONObject json_data = new JSONObject(result);
            // The expected reply shape is {"result":[{"object":[...]}]}; any missing level throws
            // JSONException and leads to the catch.
            JSONArray json_tarihiMekanlar = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object");

            for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
                Place t = new Place();
                t.setId(json_lastData.getString("id"));
                t.setName(json_lastData.getString("title"));
                t.setImageURL(json_lastData.getString("image"));
                konaklamas.add(t);
            }
            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
        return konaklamas;
    }
    /**
     * Fetches one culture entry and reads only the first element of result[0].object. It fills the
     * name, the image from "img" (not "image" as in CultureList) and the detail, but does not set
     * an id. On a JSON error the Place is still returned, with only the fields set before the
     * failure.
     */
    public Place getPlace(String id) {
        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        Place x= new Place();
        vt.ParametreEkle(new BasicNameValuePair("function", "culture"), new BasicNameValuePair("id", id));
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        try {
            JSONObject json_data = new JSONObject(result);
            JSONObject json_Mekan = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object").getJSONObject(0);


            x.setName(json_Mekan.getString("title"));
            x.setImageURL(json_Mekan.getString("img"));
            x.setDetail(json_Mekan.getString("description"));

            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
        return x;
    }
}
