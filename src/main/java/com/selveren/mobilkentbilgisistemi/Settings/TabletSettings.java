/*
 * Treats a device as a tablet exactly when its telephony service reports no phone radio, so a
 * tablet with a cellular radio counts as a phone.
 */
package com.selveren.mobilkentbilgisistemi.Settings;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TabletSettings {
    public static boolean isTablet(Context context)
    {
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {

            return true ;}
        else {return false;}

    }
}
