/*
 * Feeds a grid of health-related places: getView fills one card per Place in mList with its
 * title-cased name, its image and the health colour, and stores the place id and name as a String
 * array tag on the card. The adapter is also each card's click listener. onClick reads that tag
 * back and, when NetworkControler.FuncNetControl returns true, opens HealthListActivity for one of
 * five category ids in Places, or PlaceDetailActivity for any other id. The list passed in is held
 * by reference, not copied, so getCount follows its current size.
 */
package com.selveren.mobilkentbilgisistemi.HealtBL;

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
import com.selveren.mobilkentbilgisistemi.HealthListActivity;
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

public class HealtAdapter extends BaseAdapter implements View.OnClickListener{
    //Adapter Context Değişkeni
    private Context mContext;
    //Veri Tutma Listesi//
    List<Place> mList = new ArrayList<Place>();

    //Constructor//
    public HealtAdapter(Context c,List<Place> places) {
        mContext = c;
        // The constructor's list replaces the empty default list, so a null argument here would
        // make getCount throw.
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
        return 0;
    }
    //İnstans Oluşturma//
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A recycled card comes back with the previous position's icon, colour, text, tag and
        // listener, so every one of them is set again below, not only on inflation.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with false lets the XML layout params resolve against the grid
            // without attaching the view, because the GridView adds returned views itself.
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        } else {
            grid = convertView;
        }
        //Instanslar// - GridView Oluşturma
        RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor = (LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ImageView imageViewLogoName = (ImageView)grid.findViewById(R.id.grid_view_card_item_nameLogo);
        imageViewLogoName.setImageResource(R.drawable.icon_hospital_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.health));
        //Boyutlandırma//
        if (TabletSettings.isTablet(mContext)){
            // Both branches give the card the full width and a fixed height of 250 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    250);
            relativeLayout.setLayoutParams(params);
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    250);
            relativeLayout.setLayoutParams(params);
        }

        TextView textView  = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_view_card_item_image);

        // The tag format is {id as decimal text, name}; for example, id 17 and name "X" give
        // {"17","X"}. onClick parses element 0 back to 17 with Integer.valueOf, so the id must fit
        // in an int.
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()),mList.get(position).getName()});
        //TextView Settings//
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()),mList.get(position).getName()});
        //Fotoğraflarn Ekrana Basılması//
        Glide.with(mContext)
                .load(mList.get(position).getImageURL())
                .centerCrop()
                .into(imageView);

        //Onclicklistener Oluşturma//
        grid.setOnClickListener(this);

        return grid;
    }
    @Override
    public void onClick(View view) {

        // A click does nothing unless FuncNetControl returns true for this context.
        if (NetworkControler.FuncNetControl(mContext)){
            int ID = Integer.valueOf(((String[])view.getTag())[0]);
            String NAME = ((String[])view.getTag())[1];
            //Tag Control//
            Log.e("Mesaj",String.valueOf(view.getTag()));
            // The five category ids in Places all open HealthListActivity with that same id and a
            // fixed uppercase title under "NAME". The name stored in the tag is not used for them.
            if (ID == Places.HASTANELERID)
            {
                Intent i = new Intent(mContext,HealthListActivity.class);
                i.putExtra("ID",Places.HASTANELERID);
                i.putExtra("NAME","HASTANELER");
                mContext.startActivity(i);
            }else if(ID == Places.SAGLIKOCAKLARIID)
            {
                Intent i = new Intent(mContext,HealthListActivity.class);
                i.putExtra("ID",Places.SAGLIKOCAKLARIID);
                i.putExtra("NAME","SAĞLIK OCAKLARI");
                mContext.startActivity(i);
            }
            else if (ID == Places.KLINIKLERID)
            {
                Intent i = new Intent(mContext,HealthListActivity.class);
                i.putExtra("ID",Places.KLINIKLERID);
                i.putExtra("NAME","KLİNİKLER");
                mContext.startActivity(i);
            }
            else if (ID == Places.ECZANELERID)
            {
                Intent i = new Intent(mContext,HealthListActivity.class);
                i.putExtra("ID",Places.ECZANELERID);
                i.putExtra("NAME","ECZANELER");
                mContext.startActivity(i);
            }
            else if(ID == Places.NOBETCIECZANELERID)
            {
                Intent i = new Intent(mContext,HealthListActivity.class);
                i.putExtra("ID",Places.NOBETCIECZANELERID);
                i.putExtra("NAME","NÖBETÇİ ECZANELER");
                mContext.startActivity(i);
            }else {
                //Detail//
                Intent i = new Intent(mContext,PlaceDetailActivity.class);
                // An id equal to none of the five constants is treated as a single place. Its
                // detail screen gets the id, the card's name and the fixed TAG value "MEKAN".
                i.putExtra("ID",ID);
                i.putExtra("NAME",NAME);
                i.putExtra("TAG","MEKAN");
                mContext.startActivity(i);
            }
        }
    }
}
