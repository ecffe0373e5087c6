/*
 * Presents Video items as grid cards, built the same way as the place cards. A card layout is
 * inflated or reused, then given a music icon, a colored strip, the title-cased title and a
 * Glide-loaded thumbnail. Each card's tag holds the video's URL string. The adapter is registered
 * as every card's click listener and passes that URL to the system in an ACTION_VIEW intent, so
 * another app opens it. The constructor's list is held by reference and read on every getCount and
 * getView call.
 */
package com.selveren.mobilkentbilgisistemi.HarpuyMusikisiBL;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;
import com.selveren.mobilkentbilgisistemi.VideoBL.Video;

import java.util.ArrayList;
import java.util.List;

public class HarputMusikisiCardAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * This initial empty list is replaced by the constructor's argument.
     */
    List<Video> mList = new ArrayList<>();
    private Context mContext;

    public HarputMusikisiCardAdapter(Context c, List<Video> list) {
        mContext = c;
        mList=list;
    }

    public int getCount() {
        return mList.size();
    }

    public Video getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A recycled card keeps the previous video's values until every view below is set again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);


        } else {
            grid = convertView;
        }

        RelativeLayout relativeLayout= (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor= (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
        ImageView logo= (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
        logo.setImageResource(R.drawable.icon_harput_musikisii_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.harput_musikisi));
        // The card is given a height of 250 pixels and the parent's full width.
        if(TabletSettings.isTablet(mContext)){
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250));
        }
        else{
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);

        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);
        textView.setText(StringProcess.toTitleCase(mList.get(position).getBaslik()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());

        // The tag here is a plain String rather than an array, and onClick casts it back to
        // String.
        grid.setTag(mList.get(position).getVideoURL());
        Glide.with(mContext).load(mList.get(position).getVideoImageURL()).centerCrop().into(imageView);
        // One adapter instance listens to every card, and the clicked view's tag supplies the URL
        // to open.
        grid.setOnClickListener(this);
        return grid;
    }


    @Override
    public void onClick(View v) {
            // No network check is made before opening the URL.
            String URL = (String) v.getTag();
            // The URL's scheme decides which installed app handles the intent; for example, an
            // http link normally opens in a browser. If no app can handle the URI, startActivity
            // throws ActivityNotFoundException.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));

    }
}
