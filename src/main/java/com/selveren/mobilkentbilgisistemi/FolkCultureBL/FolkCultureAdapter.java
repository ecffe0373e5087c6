/*
 * Fills the same card layout as the place grid, but for folk culture items. Each card first gets a
 * calendar icon and colour, and ColorSettings then replaces them for the six culture categories it
 * knows. The place id and name go into the card's tag. A tap parses them back and, after a network
 * check, opens PlaceDetailActivity with TAG "HALK KULTURU". The list and category ID come from the
 * constructor and are shared by every card.
 */
package com.selveren.mobilkentbilgisistemi.FolkCultureBL;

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
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.PlaceDetailActivity;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class FolkCultureAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The constructor replaces this with the caller's list; getCount and getView both index into
     * it.
     */
    List<Place> mList = new ArrayList<>();
     private Context mContext;
    /**
     * Category ID compared in ColorSettings with the culture constants in Places; it is the same
     * for every card here.
     */
    int ID;

    public FolkCultureAdapter(Context c, List<Place> list, int ID) {
        mContext = c;
        this.mList =list;
        this.ID=ID;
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
        // Row ids are the positions, running from 0 to getCount() - 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        // The grid hands back a recycled card when it can; otherwise a card is inflated without
        // attaching it to the parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        } else {
            grid = convertView;
        }

        RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout lay = (LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
        ImageView img = (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
        // Setting these defaults on every pass means a recycled card is reset whenever ID matches
        // none of ColorSettings' cases, instead of keeping its earlier look.
        img.setImageResource(R.drawable.icon_calendar_drawable_left);
        lay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar));
        if (TabletSettings.isTablet(mContext)) {
            // Card height is 250 pixels at full width in both branches.
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
        } else {
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imgView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);
        // Tag holds {id, name} for the click handler
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        ColorSettings(grid);

        // A load and a click listener are started only when the item has an image URL; with a null
        // URL neither happens on this pass.
        if (mList.get(position).getImageURL() != null) {
            Glide.with(mContext).load(mList.get(position).getImageURL()).centerCrop().into(imgView);
            grid.setOnClickListener(this);
        }


        return grid;
    }

    /**
     * Checks ID against six culture constants; the first match sets both the strip colour and the
     * icon, overriding the calendar defaults from getView.
     */
    void ColorSettings(View v) {
        final ImageView img=(ImageView)v.findViewById(R.id.grid_view_card_item_nameLogo);
        final LinearLayout layout = (LinearLayout) v.findViewById(R.id.grid_view_card_item_color);
        if (ID == Places.EFSANELERID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.efsaneler));
            img.setImageResource(R.drawable.icon_efsaneler_drawable_left);
        } else if (ID == Places.GIYIMID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.giyim));
            img.setImageResource(R.drawable.icon_giyim_drawable_left);
        } else if (ID == Places.HALKOYUNLARIID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.halkoyunu));
            img.setImageResource(R.drawable.icon_halk_oyunlari_drawable_left);
        } else if (ID == Places.HARPUTMUSIKISIKULTURID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.harput_musikisi_kultur));
            img.setImageResource(R.drawable.icon_harput_musikisi_kultur_drawable_left);
        } else if (ID == Places.MANILERID) {
            img.setImageResource(R.drawable.icon_maniler_drawable_left);
            layout.setBackgroundColor(v.getResources().getColor(R.color.mani));
        } else if (ID == Places.NINNILERID) {
            layout.setBackgroundColor(v.getResources().getColor(R.color.ninni));
            img.setImageResource(R.drawable.icon_ninniler_drawable_left);
        }

    }

    @Override
    public void onClick(View v) {
        // The tag is read before the network check, so a non-numeric id throws
        // NumberFormatException even when there is no connection.
        int ID = Integer.valueOf(((String[]) v.getTag())[0]);
        String NAME = ((String[]) v.getTag())[1];
        // The detail screen is opened only if FuncNetControl reports a usable network.
        if (NetworkControler.FuncNetControl(mContext)) {

            Intent i = new Intent(mContext, PlaceDetailActivity.class);
            i.putExtra("ID", ID);
            i.putExtra("NAME", NAME);
            // The extras are ID, NAME and TAG "HALK KULTURU", which tells this request apart from
            // the "MEKAN" one sent by DiscoverAdapter.
            i.putExtra("TAG", "HALK KULTURU");
            mContext.startActivity(i);
        }
    }
}
