/*
 * Feeds a grid of video cards, one per Video in the list passed in, and opens a card's video link
 * when it is tapped. getView recycles row views and fills in a fixed film icon, the multimedia
 * color, the title-cased title and a thumbnail loaded by Glide. It stores the video URL as the
 * view's tag, and onClick, with the adapter itself as listener, reads that tag back. The list is
 * kept by reference, so changes the caller makes to it show up in getCount and in later getView
 * calls.
 */
package com.selveren.mobilkentbilgisistemi.VideoBL;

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

import java.util.ArrayList;
import java.util.List;

public class VideoCardAdapter extends BaseAdapter implements View.OnClickListener {
    List<Video> mList = new ArrayList<Video>();
    private Context mContext;

    public VideoCardAdapter(Context c, List<Video> list) {
        mContext = c;
        mList = list;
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

    // Builds a video card; clicking it opens the video URL stored in the tag
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the recycled view when the grid offers one; text, image, tag and listener are all
        // set again below, so nothing from the previous card carries over.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        } else {
            grid = convertView;
        }
        RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor = (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
        ImageView imageViewLogo = (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);

        imageViewLogo.setImageResource(R.drawable.icon_tanitimfilmi_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.multimedia));
        if (TabletSettings.isTablet(mContext)) {
            // Height 250 is in raw pixels, since LayoutParams takes pixels, not dp.
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
        } else {
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);
        textView.setText(StringProcess.toTitleCase(mList.get(position).getBaslik()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        // The tag is the only link between a card and its video: onClick gets no position, so it
        // reads the URL from here.
        grid.setTag(mList.get(position).getVideoURL());
        Glide.with(mContext).load(mList.get(position).getVideoImageURL()).centerCrop().into(imageView);
        grid.setOnClickListener(this);
        return grid;
    }

    @Override
    public void onClick(View v) {
        String URL = (String) v.getTag();
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
    }
}
