/*
 * Shows the places of one route as numbered grid cards and opens the detail screen of the tapped
 * place. getView labels each card with its position counted from 1 and fills name and image the
 * same way as the place-to-visit cards. It stores id and name as a two-element String array in the
 * card's tag. onClick parses that tag and, when the network check passes, starts
 * PlaceDetailActivity with id, name and "MEKAN" for every card, with no category branching.
 */
package com.selveren.mobilkentbilgisistemi.RouteBL;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.selveren.mobilkentbilgisistemi.PlaceDetailActivity;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class RoutePlacesAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * The constructor swaps in the caller's list by reference; card numbers follow its order.
	 */
	List<Place> mList = new ArrayList<Place>();
	
	private Context mContext;
	
	public RoutePlacesAdapter(Context c, List<Place> list)
	{
		mContext = c;
		mList = list;
	}
	
	@Override
	public int getCount()
	{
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

        // A recycled card is reused; otherwise a new card is inflated without attaching it to the
        // grid.
        if (convertView == null)
        {
        	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        }
        else
        {
            grid = convertView;
        }

		RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
		LinearLayout linearLayoutColor = (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
		ImageView imageView_Logo = (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
		TextView tv_LogoText = (TextView) grid.findViewById(R.id.grid_view_card_item_nameLogoText);
		// The logo view gets a fixed green background, and its text shows the card's number, which
		// is position plus one; the third card, at position 2, shows "3". These are set on every
		// call so a recycled card never keeps an old number.
		imageView_Logo.setBackgroundColor(Color.parseColor("#547c31"));
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.place_to_visit));
        tv_LogoText.setText(String.valueOf(position +1));
		
		// Both device types get full width and a 250-pixel height.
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
        
        // Tag index 0 is the id as a decimal string and index 1 the name; onClick depends on
        // exactly this layout.
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});
		textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
 		textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
 		
 		grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});
 		// A null image URL falls back to the place's resource id, and both branches make the card
 		// clickable.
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
		// The tap is ignored when the network check fails.
		if(NetworkControler.FuncNetControl(mContext))
	 	{
			// Integer.valueOf throws NumberFormatException if the stored id is not a decimal
			// integer. For example, tag {"57", "Foo"} gives ID 57 and NAME "Foo".
			int ID = Integer.valueOf(((String[])v.getTag())[0]);
			String NAME = ((String[])v.getTag())[1];
			
			Intent i = new Intent(mContext, PlaceDetailActivity.class);
	     	 	
			i.putExtra("ID", ID);
		    i.putExtra("NAME",NAME);
		    i.putExtra("TAG","MEKAN");
		    mContext.startActivity(i);
		}
	}
	

}
