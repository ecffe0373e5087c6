/*
 * Fetches the photo albums and the photos in one album from the service at
 * VeriTabaniServis.getServisURL, and parses the JSON replies. FotografKategorileri maps each album
 * to a Place that holds its albumid, name and cover img, which is the list shape
 * PictureCardAdapter takes. Fotograflar takes an album id and returns that album's photo URLs.
 * Both methods read the array at result[0].object and, on a JSON error, return what was parsed
 * before it.
 */
package com.selveren.mobilkentbilgisistemi.PictureBL;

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

public class PictureBL {

    //BUSINESS METODLARINI SAĞLANMASI İÇİN MODEL NESNESİ OLUŞTURULMASI
    public PictureBL() {

        // Sets a permit-all StrictMode thread policy above Gingerbread, so the network calls in
        // both methods are not stopped by StrictMode on the calling thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

    }

    //Fotoğrafların kategorilere göre getirilmesi işlemi
    public ArrayList<Place> FotografKategorileri(){

        ArrayList<Place> nesneListesi = new ArrayList<Place>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(new BasicNameValuePair("function", "photoalbumlist"));
        String result  = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        //JSON verisinin ayrıştırılması
        try{

            JSONObject json_data = new JSONObject(result);
            // Albums reuse Place, but only id, name and imageURL are set; all other Place fields
            // keep their defaults.
            JSONArray json_tarihiMekanlar = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object");
            for(int i=0;i<json_tarihiMekanlar.length();i++) {

                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
                Place t = new Place();

                t.setId(json_lastData.getString("albumid"));
                t.setName(json_lastData.getString("name"));
                t.setImageURL(json_lastData.getString("img"));


                nesneListesi.add(t);
            }
            Log.d("log_tag", "parse json data completed!");

        }catch(JSONException er_json){Log.d("log_tag", "Error parsing data "+er_json.toString());
            er_json.printStackTrace();
        }

        Log.d("log_tag", "ALL completed!");

        return nesneListesi;

    }

    //Albüm altındaki Tüm fotoğrafların Listelenmesi
    public String[] Fotograflar(String fotografKategoriID){
        ArrayList<String> nesneListesi = new ArrayList<String>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // fotografKategoriID is sent unchanged as albumid, together with function=photolist.
        vt.ParametreEkle(new BasicNameValuePair("function", "photolist"), new BasicNameValuePair("albumid", fotografKategoriID));
        String result  = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        //JSON verisinin ayrıştırılması
        try{

            JSONObject json_data = new JSONObject(result);
            JSONArray json_tarihiMekanlar = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object");
            for(int i=0;i<json_tarihiMekanlar.length();i++) {

                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);

                // Only each photo's url is kept, in reply order. A photo without a url ends the
                // loop, and the URLs read before it are kept.
                nesneListesi.add(json_lastData.getString("url"));


            }
            Log.d("log_tag", "parse json data completed!");

        }catch(JSONException er_json){Log.d("log_tag", "Error parsing data "+er_json.toString());
            er_json.printStackTrace();
        }

        Log.d("log_tag", "ALL completed!");

        // The result is copied to a String[] of the list's size, so an empty or failed reply gives
        // a zero-length array, not null.
        return nesneListesi.toArray(new String[nesneListesi.size()]);

    }



}
