/*
 * Gives Roboto typefaces loaded from the app's assets through the context passed in. overrideFonts
 * walks a view tree and sets Roboto Light on each TextView it finds.
 */
package com.selveren.mobilkentbilgisistemi.Settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fonts from assets/fonts.
 */
public class FontSettings {
    private Context context;

    public FontSettings(Context context) {
        this.context = context;
    }

    /** Sets Roboto Light on every TextView under v (v included). */
    public void overrideFonts(View v) {
        // Groups are walked recursively, so the depth of the calls matches the depth of the view
        // tree.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                overrideFonts(vg.getChildAt(i));
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(RobotoLightFont());
        }
    }

    public Typeface RobotoLightFont() {
        // Each call builds a new Typeface from the asset, so overrideFonts loads it once per
        // TextView.
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
    }

    public Typeface FontRobotoItalic() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
    }
}
