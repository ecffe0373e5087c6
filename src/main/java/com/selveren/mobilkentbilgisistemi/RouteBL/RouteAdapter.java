/*
 * Binds a list of Route objects to grid cards and opens the list of places on a route when its
 * card is tapped. getView fills each card with the route's title-cased title, a route icon and
 * color, and the route image loaded by Glide. It stores the Route object itself in the card's tag.
 * onClick casts that tag back to Route and, when the network check passes, starts
 * RoutePlaceListActivity with the route's id, title and map URL and the "ROTALAR" tag.
 */
package com.selveren.mobilkentbilgisistemi.RouteBL;

import android.content.Context;
import android.content.Intent;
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
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.RoutePlaceListActivity;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * The constructor replaces this list with the caller's list by reference; getCount and getView
	 * both index into it.
	 */
	List<Route> mList = new ArrayList<Route>();
	
	private Context mContext;
	
	public RouteAdapter(Context c, List<Route> list)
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

        // A recycled card is reused; otherwise a new card is inflated from the shared grid card
        // layout without attaching it to the grid.
        if (convertView == null)
        {
        	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        }
        else
        {
            grid = convertView;
        }

        // Icon, color and height are set on every call because a recycled card may have been
        // configured for another position. The height is 250 pixels with full width.
        RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
		LinearLayout linearLayoutColor = (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
		ImageView imageView_LogoText = (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
		imageView_LogoText.setImageResource(R.drawable.icon_route_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.routes));
		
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
        
        // The whole Route is the tag here, not a String array, so onClick must cast to Route; a
        // card holding any other tag type would throw ClassCastException.
        grid.setTag(mList.get(position));
		textView.setText(StringProcess.toTitleCase(mList.get(position).getTitle()));
 		textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
 		// The image always loads from getRouteImageURL, with no resource-id fallback as the place
 		// adapters have.
 		Glide
		.with(mContext)
		.load(mList.get(position).getRouteImageURL())
		.centerCrop()
		.into(imageView);
 		grid.setOnClickListener(this);
 		
		return grid;
	}

	@Override
	public void onClick(View v)
	{
		// The tap does nothing when the network check fails.
		if(NetworkControler.FuncNetControl(mContext))
	 	{
			Route route = (Route)v.getTag();
			   Intent i = new Intent(mContext, RoutePlaceListActivity.class );
			   i.putExtra("TAG","ROTALAR");
			   // The route id string is parsed to an integer, so a non-numeric id throws
			   // NumberFormatException before the activity starts.
			   i.putExtra("ID",Integer.valueOf(route.getRouteID()));
			   i.putExtra("NAME",route.getTitle());
			   i.putExtra("URLMAP", route.getRouteMapURL());
			   mContext.startActivity(i);
	 	}
	}
	

}
