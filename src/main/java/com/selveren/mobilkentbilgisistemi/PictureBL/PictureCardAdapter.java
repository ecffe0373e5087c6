/*
 * Shows each photo album Place as a grid card with its title-cased name and a cover image loaded
 * by Glide, and opens PictureGalleryActivity for that album when a card is tapped. getView stores
 * the album id string as the card's tag and registers the adapter itself as the click listener.
 * onClick reads that tag back, so both methods must treat the tag as the id string. Cards are
 * recycled through convertView, so each view field is set again on every call.
 */
package com.selveren.mobilkentbilgisistemi.PictureBL;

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
import com.selveren.mobilkentbilgisistemi.PictureGalleryActivity;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;
import com.selveren.mobilkentbilgisistemi.VideoBL.Video;

import java.util.ArrayList;
import java.util.List;

public class PictureCardAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference, so
     * changes the caller makes to it show up after the adapter is refreshed.
     */
    List<Place> mList = new ArrayList<Place>();
    private Context mContext;

    public PictureCardAdapter(Context c, List<Place> list) {
        mContext = c;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
    @Override
    public Video getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //View'dan kartımın oluşturulması
        View grid;
        // A new card is inflated only when no recycled view is given. A reused card may have shown
        // another album, so all of its fields are overwritten below.
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        }
        else{
            grid = convertView;
        }
        ///red alabilmem için kartıma ihtiyacım var
        RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.grid_view_card_item_Lay);
        //kart rengi için layout yaratıp, set ediyorum
        LinearLayout linearLayoutColor = (LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ((ImageView)grid.findViewById(R.id.grid_view_card_item_nameLogo)).setImageResource(R.drawable.icon_multimedia_drawable_left);
        // Every card gets the same multimedia color and icon, whatever the album.
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.multimedia));

        //Boyutları ekrana göre ayarla

        if(TabletSettings.isTablet(mContext))
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250));
        else
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250));

        //yazı ve fotoğrafı set edecem Text VIEW lar vee imageview
        TextView textView = (TextView)grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_view_card_item_image);

        //uysunları düzenleyerek texView içine atıyorum
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());

        //Kart dataları set ediliyor
        grid.setTag(mList.get(position).getId());
        //imageview içerisine yükledim
        Glide.with(mContext).load(mList.get(position).getImageURL()).centerCrop().into(imageView);

        // One listener, the adapter itself, serves all cards; the tapped album is known only from
        // the view's tag.
        grid.setOnClickListener(this);

        return grid;
    }
    @Override
    public void onClick(View v) { //İstenilen STRİNG datam
        //Albüm kimliğiyle resim galerisi açılır
        if(NetworkControler.FuncNetControl(mContext)){
            // The tag is parsed back to an int, so "12" gives the extra ID 12; a non-numeric album
            // id throws NumberFormatException here. When FuncNetControl returns false, the tap
            // does nothing.
            int ID = Integer.valueOf((String) v.getTag());
            Intent i = new Intent(mContext, PictureGalleryActivity.class);
            i.putExtra("ID", ID);
            // The TAG extra carries the fixed title "Resim Galerisi" alongside the album id.
            i.putExtra("TAG", "Resim Galerisi");
            mContext.startActivity(i);
        }

    }
}
