/*
 * Shows one card per Place in the list passed to the constructor. Each card gets the place's
 * title-cased name, an image loaded by Glide, and a fixed agency icon and colour strip. The
 * adapter is itself the click listener for every card. getView stores the place id and name on the
 * card's tag, and onClick reads them back to open PlaceDetailActivity, but only when
 * NetworkControler.FuncNetControl returns true.
 */
package com.selveren.mobilkentbilgisistemi.AgencyBL;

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
import com.selveren.mobilkentbilgisistemi.PlaceDetailActivity;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

//Grid Items
public class AgencyAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * Holds the caller's own list, not a copy, because the constructor assigns the reference.
     * getCount and getView read whatever the list contains at the time they are called.
     */
    List<Place> mList=new ArrayList<>();

    private Context mContext;

    public AgencyAdapter(Context c, List<Place> lis) {
        mContext = c;
        mList=lis;
    }

    /**
     * The grid asks getView for positions 0 to this count minus one, so an empty list gives no
     * cards.
     */
    public int getCount() {
        return mList.size();
    }

    public Place getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a card view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        // A recycled card still holds values from another place. Every field, the tag and the
        // listener are set again below, so nothing from the old place carries over.
        if (convertView == null) {  // if it's not recycled, inflate a new card
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);

        } else {
            grid = convertView;
        }
        RelativeLayout relativeLayout=(RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor=(LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
        ImageView imageView_Logo= (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
        imageView_Logo.setImageResource(R.drawable.icon_agency_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.agency));
        if(TabletSettings.isTablet(mContext)){
            relativeLayout.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250));
        }else {
            relativeLayout.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_view_card_item_image);
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        // The tag is a two-element array: index 0 is the id as text and index 1 is the name.
        // onClick depends on this order; for example, id 42 named "Foo" is stored as {"42","Foo"}
        // and parsed back to 42.
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()),mList.get(position).getName()});

        // Glide loads the image into imageView later rather than during this call, cropping it to
        // fill the view.
        Glide.with(mContext)
                .load(mList.get(position).getImageURL())
                .centerCrop()

                .into(imageView);
        grid.setOnClickListener(this);
        return grid;
    }

    @Override
    public void onClick(View v) {
        // When the network check fails, the click does nothing.
        if (NetworkControler.FuncNetControl(mContext)) {

            // The id text was written by getView with String.valueOf, so Integer.valueOf turns it
            // back into the same number.
            int ID = Integer.valueOf(((String[])v.getTag())[0]);
            String NAME=((String[])v.getTag())[1];
            Log.e("Mesaj",String.valueOf(v.getTag()));

            Intent i=new Intent(mContext,PlaceDetailActivity.class);
            i.putExtra("ID",ID);
            i.putExtra("NAME",NAME);
            i.putExtra("TAG","MEKAN");
            mContext.startActivity(i);

        }
    }
}
