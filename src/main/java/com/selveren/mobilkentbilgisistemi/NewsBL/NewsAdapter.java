package com.selveren.mobilkentbilgisistemi.NewsBL;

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
import com.selveren.mobilkentbilgisistemi.NewsDetailActivity;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Place;
import com.selveren.mobilkentbilgisistemi.R;
import com.selveren.mobilkentbilgisistemi.Settings.FontSettings;
import com.selveren.mobilkentbilgisistemi.Settings.NetworkControler;
import com.selveren.mobilkentbilgisistemi.Settings.StringProcess;
import com.selveren.mobilkentbilgisistemi.Settings.TabletSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * HABER LİSTESİ ADAP SINIFI
 * Kullanıcıya verilerin grid view üzerinde, her bir verinin temsili olarak gösterilmesinde kullanılır.
 * Cardların oluşturulmasını sağlar
 * Haber istenildiğinde haberin uygun activitysinde başlatılması sağlanır.
 * Kullanıcı herhangi bir işlem yapmak isterse ilgilli listener aktive olur ve kullanıcının hareketine göre aksiyonu başlatır.
 *
 */
public class NewsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Replaced by the constructor argument. The adapter keeps the caller's list reference and
     * reads it on every getCount and getView call.
     */
    List<News> mList = new ArrayList<News>();
    /**
     * Index 0 is January, so a two-digit month "MM" maps to aylar[MM - 1].
     */
    String [] aylar = {"Ocak","Şubat","Mart","Nisan","Mayıs","Haziran","Temmuz","Ağustos","Eylül","Ekim","Kasım","Aralık"};
    private Context mContext;

    public NewsAdapter(Context c, List<News> list) {
        mContext = c;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
    /**
     * Always returns null. A card's News is carried in the view tag instead.
     */
    @Override
    public Place getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        // The row id is the list position.
        return position;
    }

    //Verinin kullanıcıya temsili olarak gösterilmesi işlemi
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        //View'dan kartımın oluşturulması
        if(convertView==null){
            // A new card is inflated only when no recycled view is offered. A recycled card still
            // holds the previous item's text, image and tag, so every field is set again below.
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_view_card_date_item, parent, false);
        }else{
            grid = convertView;
        }

        ///red alabilmem için kartıma ihtiyacım var
        RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.grid_view_card_item_Lay);
        //kart rengi için layout yaratıp, set ediyorum
        LinearLayout linearLayoutColor = (LinearLayout)grid.findViewById(R.id.grid_view_card_item_color);
        ((ImageView)grid.findViewById(R.id.grid_view_card_item_nameLogo)).setImageResource(R.drawable.icon_news_drawable_left);
        linearLayoutColor.setBackgroundColor(mContext.getResources().getColor(R.color.news));
        //Boyutları ekrana göre ayarla
        //ekranı tablet mi? telefon mu?

        if(TabletSettings.isTablet(mContext))
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,350));
        else
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,350));

        //yazı ve fotoğrafı set edecem Text VIEW lar vee imageview
        TextView textView = (TextView)grid.findViewById(R.id.grid_view_card_item_name);
        TextView grid_view_card_item_date = (TextView)grid.findViewById(R.id.grid_view_card_item_date);

        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_view_card_item_image);

        // Expects a "yyyy-MM-dd..." string, where characters 5 to 9 give "MM-dd". A value shorter
        // than 10 characters throws StringIndexOutOfBoundsException.
        String tarih = mList.get(position).getDate().substring(5,10);
        // "MM-dd" is shown as the day followed by the month name, so "03-07" becomes "07 Mart". A
        // month outside 01-12 throws ArrayIndexOutOfBoundsException, and a non-numeric month
        // throws NumberFormatException.
        grid_view_card_item_date.setText(tarih.split("-")[1] + " " + aylar[Integer.parseInt(tarih.split("-")[0]) - 1]);
        grid_view_card_item_date.setTypeface(new FontSettings(mContext).FontRobotoItalic());

        //uysunları düzenleyerek texView içine atıyorum
        textView.setText(StringProcess.toTitleCase(mList.get(position).getHead()));
        textView.setTypeface(new FontSettings(mContext).RobotoLightFont());
        textView.setSingleLine();

        //Kart dataları set ediliyor
        grid.setTag(mList.get(position));
        //imageview içerisine yükledim
        Glide.with(mContext).load(mList.get(position).getImageURL()).centerCrop().into(imageView);

        // One adapter instance listens for every card. The tag set just above must stay a News
        // object, because onClick casts it back to News.
        grid.setOnClickListener(this);

        return grid;
    }
    //Kullanıcı kart yada kart üzerindeki alana tıkladığında tıklanan yere göre gerekli işlemh gerçekleştirilir.
    @Override
    public void onClick(View v) {
        // Without a connection the click does nothing.
        if(NetworkControler.FuncNetControl(mContext)){
            News n = (News) v.getTag();
            Intent i = new Intent(mContext, NewsDetailActivity.class);
            // The id goes as a String under "ID".
            i.putExtra("ID", n.getId());
            mContext.startActivity(i);
        }

    }
}
