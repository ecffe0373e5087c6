/*
 * Shows a column of pictures. The TAG extra is read on the UI thread, and the URL list is resolved
 * on a worker thread, from PictureBL, from an extra or from TAG itself. Back on the UI thread, one
 * fixed-height ImageView is added per URL and Glide loads each one. The loading dialog covers the
 * whole path.
 */
package com.selveren.mobilkentbilgisistemi;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selveren.mobilkentbilgisistemi.PictureBL.PictureBL;
import com.selveren.mobilkentbilgisistemi.PlaceBL.Places;
import com.selveren.mobilkentbilgisistemi.Settings.LoadingScreen;

/**
 * Shows pictures one under another. The "TAG" extra picks them: "Resim Galerisi" loads the album
 * of the int "ID" extra, "MEKAN" shows the String[] "IMAGES" extra (none when it is null), and any
 * other TAG is itself the one image URL to show.
 */
public class PictureGalleryActivity extends AltEkranActivity {
    String TAG;
    /**
     * Written by the worker thread and read only inside the runOnUiThread block that thread posts
     * afterwards.
     */
    String[] resimler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_gallery);
        // TAG is read before the thread starts, so the worker sees a set value.
        TAG = getIntent().getExtras().getString("TAG");

        // The toolbar title is the picture-gallery constant whatever TAG is.
        ToolbarKur(Places.TAG_PICTUREGALLERY);

        final LinearLayout linearLay_gallery = (LinearLayout) findViewById(R.id.linearLay_gallery);
        dialog = new LoadingScreen().Loading(this);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // equals is called on the constants, so a null TAG reaches the last branch and
                // gives a one-item array holding null.
                if (Places.TAG_PICTUREGALLERY.equals(TAG))
                    resimler = new PictureBL().Fotograflar(String.valueOf(getIntent().getExtras().getInt("ID")));
                else if (Places.TAGPLACE.equals(TAG))
                    resimler = getIntent().getExtras().getStringArray("IMAGES");
                else
                    resimler = new String[]{TAG};
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resimler can be null here, for example when "MEKAN" arrives without an
                        // "IMAGES" extra; then nothing is added.
                        if (resimler != null) {
                            // 250 dp turned into pixels: at density 2.0 this is 500 px for each
                            // picture's height.
                            int yukseklik = (int) (250 * getResources().getDisplayMetrics().density);
                            for (String url : resimler) {
                                ImageView iv = new ImageView(PictureGalleryActivity.this);
                                // Full width and the fixed height, so every picture gets the same
                                // box.
                                iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, yukseklik));
                                linearLay_gallery.addView(iv);
                                // fitCenter scales each image to fit inside its box while keeping
                                // its aspect ratio.
                                Glide.with(PictureGalleryActivity.this).load(url).fitCenter().into(iv);
                            }
                        }
                        // Dismissed after the views are added, including when there are none.
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }
}
