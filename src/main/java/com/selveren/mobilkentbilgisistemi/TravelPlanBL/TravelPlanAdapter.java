/*
 * Shows the places of a travel plan as grid cards with name, distance, travel time and an image,
 * and opens a place's detail screen when its card is tapped. The constructor drops the first entry
 * of the list. getView writes each place's id and name into its card's tag, and onClick reads them
 * back to build the Intent.
 */
package com.selveren.mobilkentbilgisistemi.TravelPlanBL;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class TravelPlanAdapter extends BaseAdapter implements View.OnClickListener {
    // Deklarasyonlar
    private Context mContext;
    List<Place> mList = new ArrayList<Place>();

    public TravelPlanAdapter(Context c, List<Place> gelenliste) {
        mContext = c;
        // The list is kept by reference, so remove(0) also takes the first entry out of the
        // caller's list; a list of five places gives four cards. The list must hold at least one
        // place, or remove throws IndexOutOfBoundsException.
        mList = gelenliste;
        mList.remove(0);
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
        // Views are recycled, so the texts, tag, image and listener below are set on every call to
        // replace the values from a previous position.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_planner_card_item, parent, false);

        } else {
            grid = convertView;
        }
        RelativeLayout relativeLayout = (RelativeLayout) grid.findViewById(R.id.relativeLayout);
        if (TabletSettings.isTablet(mContext)) {

        } else {

        }

        //Text
        TextView textView_name = (TextView) grid.findViewById(R.id.textView_grid_view_planner_name);
        TextView textView_grid_view_planner_dist = (TextView) grid.findViewById(R.id.textView_grid_view_planner_dist);
        TextView textView_grid_view_planner_distTime = (TextView) grid.findViewById(R.id.textView_grid_view_planner_distTime);
        //Image
        ImageView imageView = (ImageView) grid
                .findViewById(R.id.imageView_grid_view_planner);
        // Distance and travel time are shown as the Place returns them, with no formatting or unit
        // added here.
        textView_grid_view_planner_dist.setText(mList.get(position).getDistance());
        textView_grid_view_planner_distTime.setText(mList.get(position).getTransportationTime());
        //Yazılarütfirni dönüştürüyoruz
        textView_name.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        // Each of the three labels gets its own new FontSettings instance on every call.
        textView_name.setTypeface(new FontSettings(mContext).RobotoLightFont());
        textView_grid_view_planner_dist.setTypeface(new FontSettings(mContext).RobotoLightFont());
        textView_grid_view_planner_distTime.setTypeface(new FontSettings(mContext).RobotoLightFont());


        //Her bir itemin tag ine idsini ve ismine veriyoruz, onClick metodunda kullanmak içun
        grid.setTag(new String[]{String.valueOf(mList.get(position).getId()), mList.get(position).getName()});

        //Resimyüklüyoruzz...
        Glide
                .with(mContext)
                .load(mList.get(position).getImageURL())
                .centerCrop()
                .into(imageView);

        //Grid viewe On Click EkliyorUZZZ
        grid.setOnClickListener(this);
        return grid;
    }


    @Override
    public void onClick(View view) {
        // Nothing happens when the network check returns false. The id is parsed from tag slot 0,
        // and a non-numeric id throws NumberFormatException.
        if (NetworkControler.FuncNetControl(mContext)) {
            //Tıklanan Yerin ID si
            int ID = Integer.valueOf(((String[]) view.getTag())[0]);
            //Tıklanan Yerin ismi
            String NAME = ((String[]) view.getTag())[1];
            // Unlike the transport grid, every card here opens PlaceDetailActivity, always with
            // the TAG value MEKAN.
            Intent i = new Intent(this.mContext, PlaceDetailActivity.class);
            i.putExtra("ID", ID);
            i.putExtra("NAME", NAME);
            i.putExtra("TAG", "MEKAN");
            this.mContext.startActivity(i);

        }
    }

}
