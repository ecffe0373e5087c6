/*
 * Shows event cards built from a list of Calendar objects. Each card shows the event's title-cased
 * name, its start as "day month-name - hh:mm", and an image. Its icon and colour strip come from
 * the category id given to the constructor. The Calendar object itself is the card's tag, and
 * onClick passes it as the "Calendar" extra to CalendarInfoActivity when the network check passes.
 */
package com.selveren.mobilkentbilgisistemi.CalendarBL;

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
import com.selveren.mobilkentbilgisistemi.CalendarInfoActivity;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends BaseAdapter implements View.OnClickListener  {

    List<Calendar> mList=new ArrayList<>();
    /**
     * Month names in calendar order, so a month number m is shown as aylar[m-1].
     */
    String []aylar={"Ocak","Şubat","Mart","Nisan","Mayıs","Haziran","Temmuz","Ağustos","Eylül","Ekim","Kasım","Aralık"};
    /**
     * One category id for the whole adapter, so every card gets the same icon and colour from
     * ColorSettings.
     */
    int ID;
    private Context mContext;

    public CalendarAdapter(Context c, List<Calendar> lis,int id) {
        mContext = c;
        mList=lis;
        ID= id;
    }

    public int getCount() {
        return mList.size();
    }

    public Place getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    // create a card view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        if (convertView == null) {  // if it's not recycled, inflate a new card
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_date_item, parent, false);

        } else {
            grid = convertView;
        }
        RelativeLayout relativeLayout=(RelativeLayout) grid.findViewById(R.id.grid_view_card_item_Lay);
        LinearLayout linearLayoutColor=(LinearLayout) grid.findViewById(R.id.grid_view_card_item_color);
        ImageView imageView_Logo= (ImageView) grid.findViewById(R.id.grid_view_card_item_nameLogo);
        // These calendar defaults stay on the card only when ID matches none of the Places
        // constants tested in ColorSettings; otherwise ColorSettings replaces both.
        imageView_Logo.setImageResource(R.drawable.icon_calendar_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.calendar));
        if(TabletSettings.isTablet(mContext)){
            relativeLayout.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 350));
        }else {
            relativeLayout.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 350));
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_view_card_item_name);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_view_card_item_image);
        TextView grid_view_card_item_date = (TextView)grid.findViewById(R.id.grid_view_card_item_date);
        // The card carries the whole Calendar object, which onClick casts back.
        grid.setTag(mList.get(position));

        // "MM-DD" part of the start date, shown as "DD <month name> - HH:MM"
        String tarih=mList.get(position).getDateStart().substring(5, 10);
        Log.e("Mesaj", tarih);
        // The start string needs at least 16 characters and a month from 01 to 12. Otherwise
        // substring or the aylar lookup throws. For example, if characters 5–9 are "03-07" and
        // 11–15 are "20:30", the text becomes "07 Mart - 20:30".
        grid_view_card_item_date.setText(tarih.split("-")[1]+" "+aylar[Integer.parseInt(tarih.split("-")[0])-1]+" - "+mList.get(position).getDateStart().substring(11,16));
        grid_view_card_item_date.setTypeface(new FontSettings(mContext).FontRobotoItalic());



        textView.setText(StringProcess.toTitleCase(mList.get(position).getName()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        ColorSettings(grid);



        // Cards whose image URL is null get neither an image load nor this click listener in this
        // call.
        if (mList.get(position).getImagesURL() != null) {
            Glide.with(mContext)
                    .load(mList.get(position).getImagesURL())
                    .centerCrop()
                    .into(imageView);
            grid.setOnClickListener(this);
        }
        return grid;
    }

    /**
     * Checks ID against each Places constant in turn, and the first match sets both the strip
     * colour and the icon. With no match, the view keeps what getView already set.
     */
    void ColorSettings(View v){
        ImageView img=(ImageView) v.findViewById(R.id.grid_view_card_item_nameLogo);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.grid_view_card_item_color);
        if(ID==Places.TIYATROID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.tiyatro));
            img.setImageResource(R.drawable.icon_tiyatro_drawable_left);
        }else if(ID==Places.SINEMAID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.sinema));
            img.setImageResource(R.drawable.icon_sinema_drawable_left);
        }else if(ID==Places.KONSERID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.konser));
            img.setImageResource(R.drawable.icon_konser_drawable_left);
        }else if(ID==Places.SERGIID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.sergi));
            img.setImageResource(R.drawable.icon_sergi_drawable_left);
        }else if(ID==Places.KONFERANSID){
            img.setImageResource(R.drawable.icon_konferans_drawable_left);
            layout.setBackgroundColor(v.getResources().getColor(R.color.konferans));
        }else if(ID==Places.FESTIVALVESENLIKID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.festival_senlik));
            img.setImageResource(R.drawable.icon_festival_drawable_left);
        }else if(ID==Places.DIGERETKINLIKLERID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.diger_etkinlikler));
            img.setImageResource(R.drawable.icon_diger_etkinlikler_drawable_left);
        }else if(ID==Places.YILLIKTAKVIMID){
            layout.setBackgroundColor(v.getResources().getColor(R.color.yillik_takvim));
            img.setImageResource(R.drawable.icon_yillik_takvim_drawable_left);
        }

    }


    @Override
    public void onClick(View v) {
        if (NetworkControler.FuncNetControl(mContext)) {
            // The cast works because getView tags each card with its Calendar.
            Calendar c=(Calendar) v.getTag();
            Intent i=new Intent(mContext,CalendarInfoActivity.class);
            i.putExtra("Calendar",c);
            mContext.startActivity(i);
        }
    }
}
