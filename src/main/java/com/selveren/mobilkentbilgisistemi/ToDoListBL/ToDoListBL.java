package com.selveren.mobilkentbilgisistemi.ToDoListBL;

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

public class ToDoListBL {

    public  ToDoListBL() {
        // Only on API levels above Gingerbread, permitAll stops StrictMode from penalizing
        // blocking work, such as the service calls below, on the thread that constructs this
        // object.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    public  ArrayList<Place> YapilacaklarListesi () {

        ArrayList<Place> konaklamas = new ArrayList<Place>();


        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(
                new BasicNameValuePair("function", "todolist")
        );

        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());

        try {
            JSONObject json_data = new JSONObject(result);

            JSONArray json_tarihiMekanlar = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object");

            for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);

                Place t = new Place();
                t.setId(json_lastData.getString("id"));
                t.setName(json_lastData.getString("title"));
                t.setImageURL(json_lastData.getString("img"));
                konaklamas.add(t);

            }
            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            // On a parse error the entries added so far are returned, so the list can be partial
            // or empty.
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");


        return konaklamas;

    }

    /**
     * Never returns null. On a parse error the Place comes back with whatever fields were set
     * before the failure. The id is never set here, so callers must keep the id they passed in.
     */
    public Place getToDo(String id) {

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        Place x = new Place();


        vt.ParametreEkle(
                new BasicNameValuePair("function", "todo"),
                new BasicNameValuePair("id", id)

        );
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());

        try {
            JSONObject json_data = new JSONObject(result);

            JSONObject json_Mekan = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object").getJSONObject(0);


            x.setName(json_Mekan.getString("title"));
            x.setImageURL(json_Mekan.getString("img"));
            // content is read only here, not in YapilacaklarListesi. Fields are set in order, so
            // if content is missing, name and image stay set but detail does not.
            x.setDetail(json_Mekan.getString("content"));


            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");

        return x;
    }


}
