/*
 * Feeds a grid of hotel places. getView fills a dated card layout with the hotel icon and colour,
 * hides the date icon, and stores the place's id and name as a String array tag. As each card's
 * click listener, the adapter parses that tag in onClick. When NetworkControler.FuncNetControl
 * returns true, it opens PlaceDetailActivity with the id, the name and TAG "MEKAN". The place list
 * is held by reference, so getCount reflects its current size.
 */
package com.selveren.mobilkentbilgisistemi.HotelBL;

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

public class HotelAdapter extends BaseAdapter implements View.OnClickListener{
    private Context mContext;
    List<Place> mList = new ArrayList<Place>();

    public HotelAdapter(Context c,List<Place> places) {
        mContext = c;
        mList = places;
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
        // Ids are the row positions, so position 3 reports id 3 whatever place sits there.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_date_item, parent, false);
        } else {
            grid = convertView;
        }
        //Instanslar// - GridView Oluşturma
        RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor = (LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ImageView imageViewLogoName = (ImageView)grid.findViewById(R.id.grid_view_card_item_nameLogo);
        imageViewLogoName.setImageResource(R.drawable.icon_hotel_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.hotel));

        //Tarih Gizlemek için Kullanıyoruz - Gridview View Yeniden Düzenlemek için//
        ImageView imageViewDateLogo = (ImageView)grid.findViewById(R.id.grid_view_card_item_date_icon);
        // GONE, unlike INVISIBLE, frees the icon's space so the card lays out as if it had no date
        // slot. The call is unconditional, so it is applied again to recycled cards on every bind.
        imageViewDateLogo.setVisibility(View.GONE);

        //Boyutlandırma//
        if (TabletSettings.isTablet(mContext)){
            // Both branches set the full width and a fixed height of 350 pixels, taller than the
            // 250 pixels of the health cards.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    350);
            relativeLayout.setLayoutParams(params);
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    350);
            relativeLayout.setLayoutParams(params);
        }
        TextView textView  = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);

        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        // Names are kept to one line whatever their length.
        textView.setSingleLine();



        Glide.with(mContext)
                .load(mList.get(position).getImageURL())
                .centerCrop()
                .into(imageView);
        grid.setOnClickListener(this);

        // The tag is set after the listener but before the view is returned, so a click always
        // sees this position's tag. For example, id 8 and name "X" are stored as {"8","X"}.
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()),mList.get(position).getName()});
        return grid;
    }

    @Override
    public void onClick(View view) {

        // The tag is parsed before the network check, so a first element that is not decimal int
        // text throws NumberFormatException even when no screen would open.
        int ID = Integer.valueOf(((String[])view.getTag())[0]);
        String NAME = ((String[])view.getTag())[1];
        if (NetworkControler.FuncNetControl(mContext)){
            Intent i = new Intent(mContext,PlaceDetailActivity.class);
            i.putExtra("ID",ID);
            i.putExtra("NAME",NAME);
            i.putExtra("TAG","MEKAN");
            mContext.startActivity(i);
        }

    }
}
