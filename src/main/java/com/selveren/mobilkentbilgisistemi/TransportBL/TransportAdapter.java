/*
 * Fills a grid with one card per Place from the given list, each showing a fixed transport icon
 * and color strip, the title-cased name and an image loaded by Glide, and opens another screen
 * when a card is tapped. getView stores each place's id and name as a String array in the card's
 * tag and registers the adapter itself as the click listener. onClick reads that tag back to
 * choose the target. Three ids from Places open TransportListActivity with a fixed heading, and
 * any other id opens PlaceDetailActivity.
 */
package com.selveren.mobilkentbilgisistemi.TransportBL;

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
import com.selveren.mobilkentbilgisistemi.TransportListActivity;

import java.util.ArrayList;
import java.util.List;

public class TransportAdapter extends BaseAdapter implements View.OnClickListener {
    // Deklarasyonlar
    private Context mContext;
    /**
     * The list is held by reference, not copied, so changes to the caller's list show up in
     * getCount and getView; the constructor replaces this initial empty list.
     */
    List<Place> mList = new ArrayList<Place>();

    public TransportAdapter(Context c, List<Place> list) {
        this.mContext = c;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size(); //returns total of items in the mList
    }

    @Override
    public Place getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // Grid views are recycled, so every property below, including the tag and the listener, is
        // set again on each call to overwrite what an earlier position left on a reused card.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_item, parent, false);
        } else {
            grid = convertView;
        }
        RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor=(LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ImageView imageviewLogo=(ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);

        imageviewLogo.setImageResource(R.drawable.icon_transport_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.transport));

        // The height is a fixed 250 in raw pixels, not scaled for screen density, and both
        // branches below apply these same params.
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, 250);
        if (TabletSettings.isTablet(mContext)) {
            relativeLayout.setLayoutParams(layoutParams);
        } else {
            relativeLayout.setLayoutParams(layoutParams);
        }
        //Text
        TextView textView = (TextView) grid
                .findViewById(R.id.grid_view_card_item_name);
        //Image
        ImageView imageView = (ImageView) grid
                .findViewById(R.id.grid_view_card_item_image);
        //Yazılarütfirni dönüştürüyoruz
        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        // A new FontSettings is created for every call to getView.
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());

        //Her bir itemin tag ine idsini ve ismine veriyoruz, onClick metodunda kullanmak içun
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});

        //Resimyüklüyoruz

        Glide
                .with(mContext)
                .load(mList.get(position).getImageURL())
                .centerCrop()
                .into(imageView);

        //Grid viewe On Click EkliyorUZ
        grid.setOnClickListener(this);
        // Returns the card with its tag filled in; onClick depends on that tag holding the id at
        // index 0 and the name at index 1.
        return grid;
    }


    @Override
    public void onClick(View view) {
        // A tap does nothing when the network check returns false. Otherwise the id is read from
        // tag slot 0 through Integer.valueOf, which throws NumberFormatException if the stored id
        // is not a decimal integer.
        if (NetworkControler.FuncNetControl(mContext)) {
            //Tıklanan Yerin ID si
            int ID = Integer.valueOf(((String[]) view.getTag())[0]);
            //Tıklanan Yerin ismi
            String NAME = ((String[]) view.getTag())[1];
            // String.valueOf on the array logs its default object form, not the id and name it
            // holds.
            Log.e("Mesaj", String.valueOf(view.getTag()));
            // The ids are tested in order. For example, a card whose id equals Places.TAKSIID
            // fails the first test and opens the list with the heading "TAKSİ". The three list
            // branches pass the constant and a fixed heading, not the tapped name.
            if (ID == Places.OTOBUSLERID) {
                Intent i = new Intent(this.mContext, TransportListActivity.class);
                i.putExtra("ID", Places.OTOBUSLERID);
                i.putExtra("NAME", "OTOBÜSLER");
                mContext.startActivity(i);
            } else if (ID == Places.TAKSIID) {
                Intent i = new Intent(this.mContext, TransportListActivity.class);
                i.putExtra("ID", Places.TAKSIID);
                i.putExtra("NAME", "TAKSİ");
                mContext.startActivity(i);
            } else if (ID == Places.MINIBUSLERID) {
                Intent i = new Intent(this.mContext, TransportListActivity.class);
                i.putExtra("ID", Places.MINIBUSLERID);
                i.putExtra("NAME", "MİNİBUSLER");
                mContext.startActivity(i);
            } else {
                // Any other id opens the detail screen with the tapped place's own name and the
                // fixed TAG value MEKAN.
                Intent i = new Intent(this.mContext, PlaceDetailActivity.class);
                i.putExtra("ID", ID);
                i.putExtra("NAME", NAME);
                i.putExtra("TAG", "MEKAN");
                this.mContext.startActivity(i);
            }
        }
    }


}
