/*
 * Fetches place data from the web service and turns the JSON replies into Place objects. Each
 * method builds a VeriTabaniIslemleri request from a function name and one id parameter, sends it
 * through SelectSorgu to the URL from VeriTabaniServis, and parses the returned string on the
 * calling thread. JSON parse errors are logged and swallowed, so callers receive a list or Place
 * that may be empty or only partly filled instead of an exception.
 */
package com.selveren.mobilkentbilgisistemi.PlaceBL;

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

public class PlaceBL {
	/**
	 * On SDK levels above GINGERBREAD this sets a permit-all StrictMode thread policy on the
	 * constructing thread, so StrictMode does not flag the blocking network calls below when they
	 * run there; the policy stays set on that thread after construction.
	 */
	public PlaceBL() {
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	}

	public ArrayList<Place> MekanListesi(String pcID) {
		ArrayList<Place> places = new ArrayList<Place>();
		VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
		vt.ParametreEkle(new BasicNameValuePair("function", "placelist"),
				new BasicNameValuePair("pcid", pcID));
		String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());

		try {

			JSONObject json_data0 = new JSONObject(result);
			// Expects {"result":[{"object":[...]}]}; only the first result element is read, and
			// each entry must carry pid, name and img strings.
			JSONArray json_tarihiMekanlar = json_data0.getJSONArray("result")
					.getJSONObject(0).getJSONArray("object");
			for (int i = 0; i < json_tarihiMekanlar.length(); i++) {
				JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
				Place t = new Place();

				t.setId(json_lastData.getString("pid"));
				t.setName(json_lastData.getString("name"));
				t.setImageURL(json_lastData.getString("img"));
				// Places are appended one at a time, so a JSONException on entry 3 returns a list
				// that already holds entries 0 to 2.
				places.add(t);
			}
			Log.d("log_tag", "parse json data completed!");
		} catch (JSONException er_json) {
			Log.d("log_tag", "Error parsing data " + er_json.toString());
			er_json.printStackTrace();

		}
		Log.d("log_tag", "ALL completed!");
		return places;
	}

	public Place getPlace(String ID) {

		VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
		Place x = new Place();
		List<String> resimlerListe = new ArrayList<String>();

		vt.ParametreEkle(new BasicNameValuePair("function", "placedetail"),
				new BasicNameValuePair("pid", ID));
		String result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());

		try {
			JSONObject json = new JSONObject(result);
			// The detail reply nests info, category and photo arrays under result[0].object; only
			// the first info entry and the first category entry are used.
			JSONObject json_data = json.getJSONArray("result")
					.getJSONObject(0);
			JSONObject json_Mekan = json_data.getJSONObject("object");
			JSONObject json_MekanBilgisi = json_Mekan.getJSONArray("info")
					.getJSONObject(0);
			JSONObject json_MekanKategoriBilgisi = json_Mekan.getJSONArray(
					"category").getJSONObject(0);
			// optJSONArray gives null when photo is absent, which makes the loop below throw and
			// land in the inner catch.
			JSONArray json_MekanResimler = json_Mekan.optJSONArray("photo");

			x.setId(json_MekanBilgisi.getString("pid"));
			x.setName(json_MekanBilgisi.getString("name"));
			x.setContactPhone(json_MekanBilgisi.getString("phone"));
			x.setContactAddress(json_MekanBilgisi.getString("address"));
			x.setDetail(json_MekanBilgisi.getString("description"));
			
			try {
				// optDouble does not throw for a missing key but yields NaN, which is stored as
				// is.
				x.setLatitude(json_MekanBilgisi.optDouble("lat"));
				x.setLongitude(json_MekanBilgisi.optDouble("lng"));
			}
			catch (Exception e){
				Log.e("HATA", "Mekan Kordinatları çekilemedi.");
			}
			

			x.setCategoryID(json_MekanKategoriBilgisi.getString("categoryname"));

			try {
				// Each pass resets the image URL to the first URL and the pictures to all URLs so
				// far: for urls a, b, c the result is imageURL a and pictures [a, b, c], while an
				// empty photo array leaves both null.
				for (int i = 0; i < json_MekanResimler.length(); i++) {

					JSONObject json_resim = json_MekanResimler.getJSONObject(i);

					resimlerListe.add(json_resim.getString("url"));
					x.setImageURL(resimlerListe.get(0));
					x.setPictures(resimlerListe.toArray(new String[resimlerListe.size()]));
				}
			} catch (Exception e) {
				// Reached when photo is absent or an entry lacks url; the image URL becomes a
				// single space, and the pictures keep whatever the last successful pass set, or
				// null if the first entry failed.
				x.setImageURL(" ");
			}

			Log.d("log_tag", "parse json data completed!");
		} catch (JSONException er_json) {
			Log.d("log_tag", "Error parsing data " + er_json.toString());
			er_json.printStackTrace();

		}
		Log.d("log_tag", "ALL completed!");
		// Returns the Place even when parsing stopped early, with only the fields set before the
		// error filled in.
		return x;
	}
}
