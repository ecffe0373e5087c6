/*
 * Compares the app's installed version name with the one the web service publishes and, on a
 * mismatch, shows a dialog offering to open the download link. VersionKontrolEt fetches the
 * appinfo record through VeriTabaniIslemleri, pulls the version and link out of the JSON and hands
 * them to VersionCheck. VersionCheck reads the package's versionName and decides, and popupVersion
 * builds the dialog. The fetch runs on the calling thread while the dialog is posted to the UI
 * thread, so the Context passed in must be an Activity.
 */
package com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckBL {
    public VersionCheckBL() {
        // Lifts every StrictMode thread-policy check on the thread that builds this object, so
        // disk or network work there, such as the service request below, is not flagged;
        // Gingerbread and earlier are left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    public void VersionKontrolEt(final Context context) {

        VeriTabaniIslemleri vt = new VeriTabaniIslemleri();
        vt.ParametreEkle(new BasicNameValuePair("function", "appinfo"));
        VeriTabaniServis servis = new VeriTabaniServis();
        String result = vt.SelectSorgu(servis.getServisURL());

        try {

            // Expected shape is {"result":[{"object":[{...}]}]}; only the first object of the
            // first result is read, and a missing level throws JSONException, so no dialog
            // appears.
            JSONObject json_Lastdata = new JSONObject(result).getJSONArray("result").getJSONObject(0).getJSONArray("object").getJSONObject(0);
            // optString gives an empty string for an absent key, so a record without
            // androidversion ends up logged as a failed check instead of throwing.
            final String url = json_Lastdata.optString("androidurl");
            final String version = json_Lastdata.optString("androidversion");

            //Versiyon KOntrolünü Yap.
            VersionCheck(version, url, context);


            Log.d("log_tag", "parse json data completed!");
        } catch (JSONException er_json) {
            Log.d("log_tag", "Error parsing data " + er_json.toString());
            er_json.printStackTrace();
        }
        Log.d("log_tag", "ALL completed!");
    }

    /* Firmanın Paylaşmış Olduğu Versiyon İle Uygulamanın Versiyonlarının Kontrolünü sağlar. */
    private void VersionCheck(String servisversion, final String url, final Context context) {
        // Any difference between the trimmed names triggers the dialog, not only a higher service
        // version: "1.3" against "1.2" pops up, and so does "1.1", while "1.2 " against "1.2" does
        // not.
        if (!servisversion.trim().isEmpty()) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String appversion = pInfo.versionName;

                Log.e("Rapor", "Servisdeki Version: " + servisversion + " Uygulama Version: " + appversion);
                if (!servisversion.trim().equals(appversion.trim())) {

                    if (!appversion.isEmpty()) {
                        // Called on a worker thread: the dialog is shown on the UI thread, while the
                        // screen is still there.
                        final Activity ekran = (Activity) context;
                        // The cast requires an Activity Context; any other Context throws
                        // ClassCastException here.
                        ekran.runOnUiThread(new Runnable() {
                            public void run() {
                                // isDestroyed only exists from API 17, so older devices rely on
                                // isFinishing alone; the check keeps the dialog off a screen that
                                // is going away.
                                if (!ekran.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !ekran.isDestroyed()))
                                    popupVersion(context, url);
                            }
                        });
                        // Logged as soon as the task is posted, before the dialog is shown or
                        // skipped.
                        Log.e("Rapor", "Version kontrolü başarılı, yeni version bulundu!");
                    } else {
                        Log.e("Rapor", "Version kontrolü başarılı, yeni version yok.");
                    }
                } else {
                    Log.e("Rapor", "Version kontrolü başarılı, yeni version yok.");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("Rapor", "Version kontrolü başarısız.");
        }
    }

    /* Yeni Bir Önemli Versiyon Çıktıysa Kullanıcı için Kontrol Alanıdır. */
    private void popupVersion(final Context context, final String url) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Yeni Versiyon Bulundu!");
        // Back presses and outside taps do not dismiss it; the user must choose Evet or Hayır.
        alertDialogBuilder.setMessage("Yeni versiyon için EVET'e basın!")
                .setCancelable(false)
                .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(browserIntent);
                    }
                })
                .setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
