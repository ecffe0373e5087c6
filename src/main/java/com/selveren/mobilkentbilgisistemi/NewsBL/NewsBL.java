/*
 * Fetches news from the service at VeriTabaniServis.getServisURL and turns the JSON reply into
 * News objects: HaberListesi builds the whole list, and getHaber builds one item with its picture
 * URLs. Each method queues a function parameter on a new VeriTabaniIslemleri, calls SelectSorgu
 * with the service URL, and reads the array at result[0].object from the reply.
 */
package com.selveren.mobilkentbilgisistemi.NewsBL;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniIslemleri;
import com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri.VeriTabaniServis;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HABER BUSİNESS LOGİC
 * Haberlerle ilgili  gerekli işlemlerin sağlandığı sınıftır.
 * API ile haber listesinin getirilmesini ve seçilen haberin getirilmesi işlemini başlatan metodları yapılandırır.
 *
 */
public class NewsBL {

    //BUSINESS METODLARINI SAĞLANMASI İÇİN MODEL NESNESİ OLUŞTURULMASI
    public NewsBL() {

        // Above Gingerbread, a permit-all StrictMode thread policy is set for the calling thread,
        // so the network access in the query methods below is not stopped by StrictMode when they
        // run on that thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

    }
    //sadece listeye göre haberlerin getirilmesi işlemini başlatır
    public ArrayList<News> HaberListesi(){

        ArrayList<News> nesneListesi = new ArrayList<News>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // Only function=newslist is sent, with no filter or paging parameter, so the list holds
        // every item the service puts in its reply.
        vt.ParametreEkle(new BasicNameValuePair("function", "newslist"));
        //******************************TUm HABERLER ********************************
        String result  = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        //JSON verisinin ayrıştırılması
        try{

            JSONObject json_data = new JSONObject(result);
            // The reply must have the shape {"result":[{"object":[...]}]}; a missing key or an
            // empty result array throws JSONException, and the method then returns an empty list.
            JSONArray json_etkinlikler = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object");
            for(int i=0;i<json_etkinlikler.length();i++) {

                JSONObject json_lastData = json_etkinlikler.getJSONObject(i);
                News x = new News();

                // Every field is read with getString, so an item that lacks any of these six keys
                // ends the loop, and items already added stay in the list. For example, if the
                // third item lacks "url", the returned list holds the first two.
                x.setId(json_lastData.getString("newsid"));
                x.setHead(json_lastData.getString("title"));
                x.setDetail(json_lastData.getString("content"));
                x.setImageURL(json_lastData.getString("img"));
                x.setDate(json_lastData.getString("date"));
                x.setNewsURL(json_lastData.getString("url"));

                nesneListesi.add(x);
            }
            Log.d("log_tag", "parse json data completed!");

        }catch(JSONException er_json){Log.d("log_tag", "Error parsing data "+er_json.toString());
            er_json.printStackTrace();
        }

        Log.d("log_tag", "ALL completed!");

        // The list may be empty but is never null.
        return nesneListesi;
    }

    //Seçilen haberin tüm detaylarıyla getirilmeısi işlemini başlatmaya yarar
    public News getHaber(String HaberID){
        News x = new News();

        List<String> resimlerListe  = new ArrayList<String>();

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        // The item is requested with function=newsId, and HaberID is passed unchanged as news_id.
        vt.ParametreEkle(new BasicNameValuePair("function", "newsId"), new BasicNameValuePair("news_id", HaberID));
        String result  = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
        //JSON verisinin ayrıştırılması
        try{

            JSONObject json_data = new JSONObject(result);
            // Only the first element of object is read; if that array is empty, this throws and x
            // comes back with none of its fields set here.
            JSONObject json_lastData = json_data.getJSONArray("result").getJSONObject(0).getJSONArray("object").getJSONObject(0);

                x.setHead(json_lastData.getString("title"));
                x.setDetail(json_lastData.getString("content"));
                x.setImageURL(json_lastData.getString("img"));
                x.setDate(json_lastData.getString("date"));
                try {

                    // The images array is read in its own try block, so a missing or malformed
                    // array keeps the head, detail, image and date already set. setPictures runs
                    // on each pass with the list built so far, so x ends with every originalImage
                    // URL in reply order.
                    JSONArray jsonimages = json_lastData.getJSONArray("images");

                    for (int i = 0; i < jsonimages.length(); i++) {
                        resimlerListe.add(jsonimages.getJSONObject(i).getString("originalImage"));
                        x.setPictures(resimlerListe.toArray(new String[resimlerListe.size()]));
                    }
                }catch (Exception ex){
                    //resim listesi okunamazsa haber resimsiz döner
                }

            resimlerListe.add(x.getImageURL());

            Log.d("log_tag", "parse json data completed!");

        }catch(JSONException er_json){Log.d("log_tag", "Error parsing data "+er_json.toString());
            er_json.printStackTrace();
        }

        Log.d("log_tag", "ALL completed!");

        // x is never null; on a parse failure it keeps only the fields set before the error.
        return x;

    }



}
