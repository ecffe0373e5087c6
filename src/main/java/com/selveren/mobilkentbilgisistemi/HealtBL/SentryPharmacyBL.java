/*
 * Requests the web service function named "pharmacytoday" and turns the JSON reply into a list of
 * SentryPharmacy objects. The constructor relaxes StrictMode on the current thread so that the
 * blocking request in SentryPharmacy() can run there. For that reason, construct the object and
 * call the method on the same thread.
 */
package com.selveren.mobilkentbilgisistemi.HealtBL;

import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;

import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SentryPharmacyBL {
    public SentryPharmacyBL() {
        //Ağ Sorgusu için bu kullanımı onaylıyoruz.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every StrictMode thread check, including network access, and only
            // for the calling thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
    }
    public ArrayList<SentryPharmacy> SentryPharmacy() {
        ArrayList<SentryPharmacy> nesneListesi = new ArrayList<SentryPharmacy>();


        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // Oluşturduğumuz nesneye FOnk olcak parametreyi yolluyoruz
        vt.ParametreEkle(new BasicNameValuePair("function", "pharmacytoday"));
        // dönen stringe kelimelerimizi atıyoruz.
        String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        // data parse
        try {
            JSONObject jsnobject = new JSONObject(result);
            // Expected shape: {"result":[{"object":[{"name":..,"phone":..,"address":..},...]}]}.
            // Only the first element of "result" is read, and a missing key throws JSONException.
            JSONArray json_etkinlikler = jsnobject.getJSONArray("result").getJSONObject(0).getJSONArray("object");
            //Her türlü jsonparse kodu bu şekilde döngü şeklinde csclasına çekip diziyoruz.
            for (int i = 0; i < json_etkinlikler.length(); i++) {
                JSONObject json_lastData = json_etkinlikler.getJSONObject(i);
                SentryPharmacy x = new SentryPharmacy();
                //degiskenlere verileri cctlim.
                x.setSentryPharmacyName((Html.fromHtml(json_lastData.getString("name"))).toString());
                x.setSentryPharmacyPho(json_lastData.getString("phone"));
                x.setSentryPharmacyAdress((Html.fromHtml(json_lastData.getString("address"))).toString());

                nesneListesi.add(x);

            }
            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
            // On a parse error the items already added are returned, so an error at element 3
            // yields elements 0 to 2, not an empty list.
            return nesneListesi;
        }
        Log.d("log_tag", "ALL completed!");

        return nesneListesi;
    }
}
