/*
 * Fetches route data from the remote service and turns the JSON reply into lists of model objects.
 * Each of the three methods adds the parameter "function"="routes" to a VeriTabaniIslemleri, adds
 * catId or routeId where needed, calls SelectSorgu with the URL from VeriTabaniServis, and then
 * reads the array at result[0].object. Each element of that array becomes a Route, Place or
 * RouteCategorie. A JSON failure is logged and caught, and the method returns the elements built
 * before the failure, which may be none. The calls block until the reply arrives.
 */
package com.selveren.mobilkentbilgisistemi.RouteBL;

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

public class RouteBL
{

	
	public RouteBL()
	{
		
		// StrictMode.setThreadPolicy applies only to the calling thread, so permitAll lifts
		// network checks only on the thread that builds this object. The methods below should run
		// on that same thread.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	
	}
	
	/**
	 * catId selects the category whose routes are returned. Each element must have id, title,
	 * description, image and url; getString throws JSONException for a missing key, which ends the
	 * loop. Routes parsed before that point stay in the list.
	 */
	public ArrayList<Route> RouteList(String catId) 
	{
		 ArrayList<Route> RouteArrayList = new ArrayList<Route>();
		 
		String result = "";
		VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
		vt.ParametreEkle(
					new BasicNameValuePair("function", "routes"),
					new BasicNameValuePair("catId", catId)
					);
		
		// The reply must be a JSON object of the form {"result":[{"object":[...]}]}. A reply of
		// any other shape throws JSONException on the next lines and ends in an empty list.
		result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
 
        //parse json data
        try
        {
            JSONObject json = new JSONObject(result);
            // Only the first entry of "result" is read; any further entries are ignored.
            JSONArray json_tarihiMekanlar = json.getJSONArray("result").getJSONObject(0).getJSONArray("object");
 
            for(int i=0;i<json_tarihiMekanlar.length();i++)
            {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
                Route t = new Route();
                t.setRouteID(json_lastData.getString("id"));
                t.setTitle(json_lastData.getString("title"));
                t.setContent(json_lastData.getString("description"));
                t.setRouteImageURL(json_lastData.getString("image"));
                t.setRouteMapURL(json_lastData.getString("url"));
                RouteArrayList.add(t);
            }
            Log.d("log_tag", "parse json data completed!");
        }
        catch(JSONException er_json)
        {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
        return RouteArrayList;
	}
	
	/**
	 * Uses the same "routes" function with routeId in place of catId and returns the places on
	 * that route in reply order. RoutePlacesAdapter numbers its cards by this order.
	 */
	public ArrayList<Place> RoutePlaceList(String routeId) 
	{
		 ArrayList<Place> RouteArrayList = new ArrayList<Place>();
		 
		String result = "";
		VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
		vt.ParametreEkle(
					new BasicNameValuePair("function", "routes"),
					new BasicNameValuePair("routeId", routeId)
					);
		
		result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
 
        //parse json data
        try
        {
            JSONObject json = new JSONObject(result);
            JSONArray json_tarihiMekanlar = json.getJSONArray("result").getJSONObject(0).getJSONArray("object");
 
            for(int i=0;i<json_tarihiMekanlar.length();i++)
            {
                JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
                Place p = new Place();
                // Each element needs pid, name and img. getString throws rather than returning
                // null for a missing key, so any place that is added has a non-null image URL.
                p.setId(json_lastData.getString("pid"));
                p.setName(json_lastData.getString("name"));
                p.setImageURL(json_lastData.getString("img"));

                RouteArrayList.add(p);
            }
            Log.d("log_tag", "parse json data completed!");
        }
        catch(JSONException er_json)
        {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
        return RouteArrayList;
	}
	
	/**
	 * Sends only the function parameter and maps each element's id and title into a
	 * RouteCategorie.
	 */
	public ArrayList<RouteCategorie> RouteCatList() 
	{
		 ArrayList<RouteCategorie> RouteArrayList = new ArrayList<RouteCategorie>();
		 
		 String result = "";
		 VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
		 vt.ParametreEkle(
						 new BasicNameValuePair("function", "routes")
						 );
		 
		 result = vt.SelectSorgu(new VeriTabaniServis().getServisURL());
	 
	     //parse json data
	     try
	     {
	         JSONObject json = new JSONObject(result);
	         JSONArray json_tarihiMekanlar = json.getJSONArray("result").getJSONObject(0).getJSONArray("object");
	 
	         for(int i=0;i<json_tarihiMekanlar.length();i++)
	         {
	             JSONObject json_lastData = json_tarihiMekanlar.getJSONObject(i);
	             RouteCategorie t = new RouteCategorie();
	             t.setId(json_lastData.getString("id"));
	             t.setTitle(json_lastData.getString("title"));
	             RouteArrayList.add(t);
	         }
	         Log.d("log_tag", "parse json data completed!");
	     }
	     catch(JSONException er_json)
	     {
	         Log.d("log_tag", "Error parsing data " + er_json.toString());
	         er_json.printStackTrace();
	     }
	     Log.d("log_tag", "ALL completed!");
	     return RouteArrayList;
	}
	

}
