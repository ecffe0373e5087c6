/*
 * Binds a list of Place objects to grid cards and turns a tap on a card into a launch of either a
 * category list screen or a single-place detail screen. getView fills each card with the
 * title-cased name, a fixed icon and color, and an image that Glide loads from the place's URL or,
 * when that URL is null, from its resource id. It also stores the place's id and name as a
 * two-element String array in the card's tag. onClick reads that tag back and, only when
 * NetworkControler.FuncNetControl returns true, compares the id with Places constants to choose
 * the target activity and its extras. The tag is the only data passed from getView to onClick, so
 * both must keep the same array layout.
 */
package com.selveren.mobilkentbilgisistemi.PlaceToVisitBL;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.PlaceDetailActivity;
import com.selveren.mobilkentbilgisistemi.PlaceToVisitListActivity;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class PlaceToVisitAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * The constructor replaces this empty list with the caller's list by reference, so getCount
	 * and getView read the caller's list directly and later changes to it show after
	 * notifyDataSetChanged.
	 */
	List<Place> mList = new ArrayList<Place>();
	
	private Context mContext;
	
	/**
	 * The list is stored as given; a null list makes getCount throw as soon as the grid asks for
	 * the count.
	 */
	public PlaceToVisitAdapter(Context c, List<Place> list)
	{
		mContext = c;
		mList = list;
	}
	
	@Override
	public int getCount()
	{
		// The grid asks getView for positions 0 to this count minus one, so every index used with
		// mList.get below is in range.
		return mList.size();
	}
	
	@Override
	public Place getItem(int position)
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View grid;

        // A recycled card is reused as is; inflating with parent and false gives the card layout
        // params from the grid without attaching it twice.
        if (convertView == null)
        {
        	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        }
        else
        {
            grid = convertView;
        }

		// Icon, color and height are set again on every call because a recycled card keeps
		// whatever the previous position left on it. The outer layout gets full width and a height
		// of 250 pixels through LinearLayout params.
		RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
		LinearLayout linearLayoutColor = (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
		ImageView imageView_LogoText = (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
		imageView_LogoText.setImageResource(R.drawable.icon_place_to_visit_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.place_to_visit));
		
		if(TabletSettings.isTablet(mContext))
		{
			relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
		}
		else
		{
			relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
		}
		
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);
        
        // Tag layout is index 0 the id as a decimal string and index 1 the name; for example id 12
        // named "Foo" gives {"12", "Foo"}, which onClick splits back into ID 12 and NAME "Foo".
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});
		textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
 		textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
 		
 		grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});
 		// A null image URL falls back to the place's resource id. Both branches set this adapter
 		// as the click listener, so every card is clickable.
 		if(mList.get(position).getImageURL() != null)
 		{
 			Glide
 				.with(mContext)
 				.load(mList.get(position).getImageURL())
 				.centerCrop()
 				.into(imageView);
 			
 			grid.setOnClickListener(this);
 		}
 		else
 		{
 			Glide
 			.with(mContext)
 			.load(mList.get(position).getResID())
 			.centerCrop()
 			.into(imageView);
 			
 			grid.setOnClickListener(this);
 		}
 		
		return grid;
	}

	@Override
	public void onClick(View v)
	{
		// When the network check fails the tap does nothing and shows no message.
		if(NetworkControler.FuncNetControl(mContext))
	 	{
			// Integer.valueOf throws NumberFormatException if tag index 0 is not a decimal
			// integer, so every Place id must print as one.
			int ID = Integer.valueOf(((String[])v.getTag())[0]);
			String NAME = ((String[])v.getTag())[1];
			Log.e("Mesaj", String.valueOf(v.getTag()));
			// The branches are tried in order and the first match wins. Category ids open
			// PlaceToVisitListActivity with the constant id, the "MEKAN" tag and a fixed display
			// name instead of the card's name.
			if(ID == Places.CAMILERVETURBELERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.CAMILERVETURBELERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","CAMİLER VE TÜRBELER");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.KILISELERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.KILISELERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","KİLİSELER");
			    mContext.startActivity(i);	 		
	 		}
	 		else if(ID == Places.KALELERVEKOPRULERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.KALELERVEKOPRULERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","KALELER VE KÖPRULER");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.HAMAMLARID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.HAMAMLARID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","HAMAMLAR");
			    mContext.startActivity(i);	 		
	 		}
			else if("AVMLER".equals(NAME))
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.AVMLERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","AVMLER");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.DOGALGUZELLIKLERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.DOGALGUZELLIKLERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","DOĞAL GUZELLİKLER");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.MAGARALARVEHOYUKLERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.MAGARALARVEHOYUKLERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","MAGARALAR VE HÖYÜKLER");
			    mContext.startActivity(i);	 		
	 		}
			
			else if(ID == Places.HAZARGOLUID)
	 		{
	 			// These three ids go straight to PlaceDetailActivity with a fixed name rather than
	 			// to a list screen.
	 			Intent i = new Intent(mContext, PlaceDetailActivity.class);
     	 	
				i.putExtra("ID", Places.HAZARGOLUID);
			    i.putExtra("NAME","HAZAR GÖLÜ");
			    i.putExtra("TAG","MEKAN");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.KAYAKMERKEZIID)
	 		{
	 			Intent i = new Intent(mContext, PlaceDetailActivity.class);
     	 	
				i.putExtra("ID", Places.KAYAKMERKEZIID);
			    i.putExtra("NAME","KAYAK MERKEZİ");
			    i.putExtra("TAG","MEKAN");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.KEBANBARAJIID)
	 		{
	 			Intent i = new Intent(mContext, PlaceDetailActivity.class);
     	 	
				i.putExtra("ID", Places.KEBANBARAJIID);
			    i.putExtra("NAME","KEBAN BARAJI");
			    i.putExtra("TAG","MEKAN");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.TARIHIVETURISTIKID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.TARIHIVETURISTIKID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","TARIHI VE TURISTIK YERLER");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.MUZELERVEKUTUPHANELERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.MUZELERVEKUTUPHANELERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","MUZELER VE KÜTÜPHANELER");
			    mContext.startActivity(i);	 		
	 		}
			else if(ID == Places.CESMELERID)
	 		{
	 			Intent i = new Intent(mContext, PlaceToVisitListActivity.class);
			    i.putExtra("ID", Places.CESMELERID);
			    i.putExtra("TAG", "MEKAN");
			    i.putExtra("NAME","ÇEŞMELER");
			    mContext.startActivity(i);	 		
	 		}
			else
			{
				// Any id that matches no constant counts as a single place. For example, tag
				// {"57", "Foo"} reaches here and sends ID 57 and NAME "Foo" to
				// PlaceDetailActivity.
				Intent i = new Intent(mContext, PlaceDetailActivity.class);
		     	 	
				i.putExtra("ID", ID);
			    i.putExtra("NAME",NAME);
			    i.putExtra("TAG","MEKAN");
			    mContext.startActivity(i);
		
			}
	 	}
	}
}
