/*
 * Shows to-do entries, held as Place objects, as cards and opens the place detail screen for a
 * tapped card. getView fills each card from mList and tags it with a String array of the id and
 * raw name. onClick reads that tag and, if the network check passes, starts PlaceDetailActivity
 * with those values. It differs from the search adapter in its logo and color, in always loading
 * the image from its URL, and in the TAG extra it sends.
 */
package com.selveren.mobilkentbilgisistemi.ToDoListBL;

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
import com.selveren.mobilkentbilgisistemi.PlaceDetailActivity;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class ToDoListAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * The constructor replaces this with the caller's list; getCount and getView index that list
     * directly.
     */
    List<Place> mList = new ArrayList<>();
    private Context mContext;



    public ToDoListAdapter(Context c, List<Place> list) {

        mContext = c;
        mList=list;
    }

    public int getCount() {

        return mList.size();
    }

    public Place getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A recycled convertView is reused, so the logo, color, text, image, tag and listener are
        // all set again below for the new position.
        if (convertView == null) {

            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);


        } else {
            grid = convertView;
        }


        RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor = (LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ImageView LogoView=(ImageView)grid.findViewById(R.id.grid_view_card_item_nameLogo);
        LogoView.setImageResource(R.drawable.icon_to_do_list_drawable_left);

        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.things_to_do));


        if (TabletSettings.isTablet(mContext)==true)
        {LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250);
            relativeLayout.setLayoutParams(params);}
        else
        {LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250);
            relativeLayout.setLayoutParams(params);}


        TextView title = (TextView)grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_view_card_item_image);
        title.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        title.setTypeface(new FontSettings(mContext).RobotoLightFont());


        // tagData layout: [0] is the id string, [1] is the raw name. onClick depends on this order.
        String [] tagData={String.valueOf(mList.get(position).getId()),mList.get(position).getName()};
        grid.setTag(tagData);
        // Loads getImageURL center-cropped into the card image; unlike SearchAdapter, there is no
        // getResID branch.
        Glide.with(mContext)
                .load(mList.get(position).getImageURL())
                .centerCrop()
                .into(imageView);
        grid.setOnClickListener(this);


        return grid;
    }

    @Override
    public void onClick(View v) {
        // The id is parsed before the network check, so a tag whose first element is not an int
        // throws NumberFormatException even when offline. For a tag {"7","museum visit"}, the
        // activity receives ID 7, NAME "museum visit" and TAG "YAPILACAKLAR". No
        // FLAG_ACTIVITY_NEW_TASK is added, so the context must be able to start activities
        // directly, as an Activity can.
        int ID= Integer.valueOf(((String[])v.getTag())[0]);
        String NAME=((String[])v.getTag())[1];
        if (NetworkControler.FuncNetControl(mContext)){
            Intent i = new Intent(mContext, PlaceDetailActivity.class);
            i.putExtra("ID",ID);
            i.putExtra("NAME",NAME);
            i.putExtra("TAG","YAPILACAKLAR");
            mContext.startActivity(i);}
    }
}
