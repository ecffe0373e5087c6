/*
 * Shows a list of SentryPharmacy objects as grid cards, each with a title-cased name, a fixed
 * pharmacy image and the health icon and colour. Each card's tag is the SentryPharmacy object
 * itself. The adapter, registered as every card's click listener, sends that object to
 * SentryPharmacyDetailActivity. Unlike the place adapters, a click starts the detail screen
 * without any network check, and everything that screen is given travels inside the Intent.
 */
package com.selveren.mobilkentbilgisistemi.HealtBL;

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
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.SentryPharmacyDetailActivity;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class SentryPharmacyAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    List<SentryPharmacy> mList = new ArrayList<SentryPharmacy>();

    public SentryPharmacyAdapter(Context c,List<SentryPharmacy> places) {
        mContext = c;
        mList = places;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, which is held by reference, not
        // copied.
        return mList.size();
    }

    @Override
    public Place getItem(int position) {return null;}

    @Override
    public long getItemId(int position) {return 0;}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // Recycled cards keep their old text, tag and listener, so each is reset below for this
        // position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // Card height is fixed at 250 pixels on tablets and phones alike.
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

        //TextView Settings//
        textView.setText(StringProcess.toTitleCase(mList.get(position).getSentryPharmacyName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        // Storing the object instead of an id means onClick needs no lookup back into mList. The
        // tag is replaced on every bind, so a recycled card opens the pharmacy it currently shows.
        grid.setTag(mList.get(position));
        //Fotoğraflarn Ekrana Basılması//
        Glide.with(mContext)
                .load(R.drawable.image_nobetci_eczane)
                .centerCrop()
                .into(imageView);

        //Onclicklistener Oluşturma//
        grid.setOnClickListener(this);

        return grid;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(mContext,SentryPharmacyDetailActivity.class);
        // The cast relies on getView having set a SentryPharmacy tag. The object goes through the
        // Serializable putExtra overload, so the receiving screen must read it under the key
        // "SentryPharmacy".
        i.putExtra("SentryPharmacy", (SentryPharmacy )view.getTag());
        mContext.startActivity(i);
    }
}
