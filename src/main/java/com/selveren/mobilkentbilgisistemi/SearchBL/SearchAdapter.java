/*
 * Binds a list of Place objects to card views and opens the place detail screen when a card is
 * tapped. getView fills each card from mList by position and stores the place's id and raw name as
 * a String array tag on the card. onClick reads that tag back, checks the network and starts
 * PlaceDetailActivity with those values. The adapter itself is the click listener for every card,
 * so all taps go through the one onClick.
 */
package com.selveren.mobilkentbilgisistemi.SearchBL;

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

public class SearchAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * rather than a copy; getCount and getView both index into it.
     */
    List<Place> mList = new ArrayList<>();
    private Context mContext;

    public SearchAdapter(Context c, List<Place> list) {

        mContext = c;
        mList=list;
    }

    public int getCount() {

        return mList.size();
    }

    /**
     * Returns null for every position; getView reads places from mList directly instead.
     */
    public Place getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A card is inflated only when no recycled view is supplied. A recycled card keeps its old
        // logo, text, image and tag until they are overwritten below, so every field must be set
        // again for each position.
        if (convertView == null) {

            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);


        } else {
            grid = convertView;
        }


        RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor = (LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ImageView LogoView=(ImageView)grid.findViewById(R.id.grid_view_card_item_nameLogo);
        LogoView.setImageResource(R.drawable.icon_place_to_visit_drawable_left);

        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.place_to_visit));


        if (TabletSettings.isTablet(mContext)==true)
        {LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250);
            relativeLayout.setLayoutParams(params);}
        else
        {LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250);
            relativeLayout.setLayoutParams(params);}


        TextView title = (TextView)grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_view_card_item_image);
        // tagData layout: [0] is the id as a string, [1] is the raw name, not title-cased. onClick
        // reads these back by index, so the order must stay the same.
        String [] tagData={String.valueOf(mList.get(position).getId()),mList.get(position).getName()};

        grid.setTag(tagData);
        title.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        title.setTypeface(new FontSettings(mContext).RobotoLightFont());


        grid.setTag(tagData);
        // A place with an image URL is loaded from the network; otherwise the drawable resource id
        // from getResID is loaded. Both are center-cropped into the same ImageView.
        if (mList.get(position).getImageURL()!=null){
            Glide.with(mContext)
                    .load(mList.get(position).getImageURL())
                    .centerCrop()
                    .into(imageView);grid.setOnClickListener(this);}
        else{
            Glide.with(mContext)
                    .load(mList.get(position).getResID())
                    .centerCrop()
                    .into(imageView);grid.setOnClickListener(this);}


        return grid;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens if the network check fails. The tag's first element must parse as an
        // int, or Integer.valueOf throws NumberFormatException; a tag of {"42","old town"} sends
        // ID 42 and NAME "old town". No FLAG_ACTIVITY_NEW_TASK is added, so the constructor's
        // context has to be one that can start activities directly, such as an Activity.
        if (NetworkControler.FuncNetControl(mContext)) {

            int ID = Integer.valueOf(((String[]) v.getTag())[0]);
            String NAME = ((String[]) v.getTag())[1];
            Intent i = new Intent(mContext, PlaceDetailActivity.class);
            i.putExtra("ID", ID);
            i.putExtra("NAME", NAME);
            i.putExtra("TAG","MEKAN");
            mContext.startActivity(i);

        }
    }
}
