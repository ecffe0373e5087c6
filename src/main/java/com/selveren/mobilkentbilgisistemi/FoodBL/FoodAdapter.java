/*
 * Supplies grid cards for a list of Place records. getView inflates a card layout or reuses a
 * recycled one, then fills it with the place's title-cased name, a food icon, a colored strip and
 * a Glide-loaded image. It also stores the place's id and name on the card as a two-element String
 * tag. The adapter registers itself as each card's click listener, so onClick reads that tag back
 * and, when NetworkControler reports a connection, opens PlaceDetailActivity with the id, the name
 * and a fixed "MEKAN" marker. The constructor's list is held by reference, so later changes to it
 * show up in getCount and getView.
 */
package com.selveren.mobilkentbilgisistemi.FoodBL;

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

public class FoodAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * This initial empty list is replaced by the constructor's argument.
     */
    List<Place> mList = new ArrayList<>();
    private Context mContext;

    public FoodAdapter(Context c,List<Place> list ) {
        mContext = c;
        mList=list;
    }

    public int getCount() {
        return mList.size();
    }

    public Place getItem(int position) {
        return null;
    }

    /**
     * The position itself serves as the row id.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A null convertView means no recycled card is available, so a new one is inflated. A
        // recycled card still shows an earlier place's values, which is why every view below is
        // set again on each call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);


        } else {
            grid = convertView;
        }

        RelativeLayout relativeLayout= (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor= (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
        ImageView logo= (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
        logo.setImageResource(R.drawable.icon_food_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.hotel));
        // The card is given a height of 250 pixels and the parent's full width.
        if(TabletSettings.isTablet(mContext)){
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250));
        }
        else{
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);

        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        // Index 0 holds the id as a string and index 1 holds the name. onClick depends on this
        // order and parses index 0 back to an int, so id 17 is stored as "17" here and becomes 17
        // again there.
        String[] tagData = new String[]{String.valueOf(mList.get(position).getId()),mList.get(position).getName()};
        grid.setTag(tagData);
        Glide.with(mContext).load(mList.get(position).getImageURL()).centerCrop().into(imageView);

        // One adapter instance listens to every card, and the clicked view's own tag tells the
        // cards apart.
        grid.setOnClickListener(this);
        return grid;
    }
    @Override
    public void onClick(View v) {
        // When NetworkControler reports no connection, the click does nothing.
        if(NetworkControler.FuncNetControl(mContext)) {
            int ID = Integer.valueOf(((String[]) v.getTag())[0]);
            String NAME = ((String[]) v.getTag())[1];
            Log.e("Mesaj",String.valueOf(v.getTag()));
            Intent i = new Intent(mContext, PlaceDetailActivity.class);
            // PlaceDetailActivity reads these values under the keys "ID", "NAME" and "TAG".
            i.putExtra("ID",ID);
            i.putExtra("NAME",NAME);
            i.putExtra("TAG","MEKAN");
            mContext.startActivity(i);
        }
    }

}
