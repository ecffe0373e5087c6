/*
 * Backs a grid of place cards, each showing a title-cased name, an image loaded with Glide, and a
 * colour strip and icon picked from the adapter's category ID. getView fills a new or recycled
 * card, stores the place's id and name in the card's tag and makes the adapter its click listener.
 * onClick reads that tag back and, if the network check passes, opens PlaceDetailActivity for the
 * tapped place with TAG "MEKAN". The list and category ID are set once in the constructor and
 * shared by every card.
 */
package com.selveren.mobilkentbilgisistemi.DiscoverBL;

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
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The constructor replaces this empty list with the caller's list, so getCount and getView
     * read positions from the caller's list and its size decides how many cards appear.
     */
    List<Place> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Category ID shared by all cards of this adapter; ColorSettings compares it with the Places
     * constants. It differs from the per-place id kept in each card's tag.
     */
    int ID;

    public DiscoverAdapter(Context c, List<Place> list, int ID) {
        mContext = c;
        this.mList = list;
        this.ID = ID;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Place getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids run from 0 to getCount() - 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        // The grid passes a recycled card as convertView when it has one; otherwise a new card is
        // inflated with attachToRoot false so the grid can add it itself. Because cards are
        // reused, each view below has to be set again for the current position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        } else {
            grid = convertView;
        }

        RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        // Both branches give the card full width and a height of 250 pixels.
        if (TabletSettings.isTablet(mContext)) {
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
        } else {
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imgView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        // Tag holds {id, name} for the click handler
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});
        // ColorSettings changes nothing when ID matches none of its constants, so a recycled card
        // would then keep the colour and icon from its last use.
        ColorSettings(grid);

        // Glide loads the image asynchronously with centre cropping; a new load into a reused
        // ImageView replaces any request still pending for it.
        Glide.with(mContext).load(mList.get(position).getImageURL()).centerCrop().into(imgView);

        grid.setOnClickListener(this);
        return grid;
    }

    /**
     * Tests ID against each region constant in turn and stops at the first match, which sets both
     * the strip background colour and the name icon; with no match neither view is touched.
     */
    void ColorSettings(View v) {
        final ImageView img = (ImageView) v.findViewById(R.id.grid_view_card_item_nameLogo);
        final LinearLayout layout = (LinearLayout) v.findViewById(R.id.grid_view_card_item_color);
        if (ID == Places.SEHIRMERKEZIID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.sehir_merkezi));
            img.setImageResource(R.drawable.icon_sehirmerkezi_drawable_left);
        } else if (ID == Places.HARPUTID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.harput));
            img.setImageResource(R.drawable.icon_harput_drawable_left);
        } else if (ID == Places.SIVRICEID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.sivrice));
            img.setImageResource(R.drawable.icon_sivrice_drawable_left);
        } else if (ID == Places.PALUID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.palu));
            img.setImageResource(R.drawable.icon_palu_drawable_left);
        } else if (ID == Places.KEBANID) {
            img.setImageResource(R.drawable.icon_keban_drawable_left);
            layout.setBackgroundColor(v.getResources().getColor(R.color.keban));
        } else if (ID == Places.AGINID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.agin));
            img.setImageResource(R.drawable.icon_agin_drawable_left);
        } else if (ID == Places.BASKILID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.baskil));
            img.setImageResource(R.drawable.icon_baskil_drawable_left);
        } else if (ID == Places.MADENID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.maden));
            img.setImageResource(R.drawable.icon_maden_drawable_left);
        } else if (ID == Places.KOVANCILARID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.kovancilar));
            img.setImageResource(R.drawable.icon_kovancilar_drawable_left);
        } else if (ID == Places.KARAKOCANID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.karakocan));
            img.setImageResource(R.drawable.icon_karakocan_drawable_left);
        } else if (ID == Places.ALACAKAYAID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.alacakaya));
            img.setImageResource(R.drawable.icon_alacakaya_drawable_left);
        } else if (ID == Places.ARICAKID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.arincak));
            img.setImageResource(R.drawable.icon_arincak_drawable_left);
        }

    }

    @Override
    public void onClick(View v) {

        // The detail screen opens only when FuncNetControl returns true; otherwise the tap has no
        // effect here.
        if (NetworkControler.FuncNetControl(mContext)) {
            // This local ID hides the category field and holds the tapped place's id taken from
            // the tag; Integer.valueOf throws NumberFormatException if that text is not numeric.
            int ID = Integer.valueOf(((String[]) v.getTag())[0]);
            String NAME = ((String[]) v.getTag())[1];
            Log.e("Mesaj", String.valueOf(v.getTag()));
            Intent i = new Intent(mContext, PlaceDetailActivity.class);
            i.putExtra("ID", ID);
            i.putExtra("NAME", NAME);
            // The extras are ID as an int, NAME as a string and TAG "MEKAN"; FolkCultureAdapter
            // sends "HALK KULTURU" to the same activity.
            i.putExtra("TAG", "MEKAN");
            mContext.startActivity(i);
        }
    }

}
