/*
 * Builds translucent, title-less Dialogs used as loading overlays, centered and with background
 * blur cleared. Loading gives a wrap-content dialog that shows the loading_screen layout with its
 * indicator made visible. MainLoading gives a full-screen dialog with no content set. Callers show
 * and dismiss the returned dialogs themselves.
 */
package com.selveren.mobilkentbilgisistemi.Settings;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selveren.mobilkentbilgisistemi.R;

public class LoadingScreen {

    /**
     * A fixed value with a getter and no setter; nothing in this class reads it.
     */
    private int THREADTIME=1000;

    public int getTHREADTIME() {
        return THREADTIME;
    }

    public Dialog Loading(Context context){
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_screen);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // This must come after setContentView, because startAnim looks up the indicator view
        // inside the dialog's content.
        startAnim(dialog);
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    public Dialog MainLoading(Context context){
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Both helpers look up avloadingIndicatorView in the dialog, so they need a dialog built by
     * Loading. On a MainLoading dialog, which has no content view, findViewById finds nothing.
     */
    void startAnim(Dialog d){
        d.findViewById(R.id.avloadingIndicatorView).setVisibility(View.VISIBLE);
    }

    void stopAnim(Dialog d){
        d.findViewById(R.id.avloadingIndicatorView).setVisibility(View.GONE);
    }

}
