/*
 * Treats a device as a tablet exactly when its telephony service reports no phone radio type, so
 * any device without voice telephony counts as one.
 */
package com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri;

import android.content.Context;
import android.telephony.TelephonyManager;

public class GenelAyarlar {
    public static boolean TabletMi(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return true;
        } else {
            return false;
        }
    }
}
