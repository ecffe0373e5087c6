package com.selveren.mobilkentbilgisistemi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * A spinner whose click opens a dialog where several categories can be ticked. It shows the ticked
 * names, and getSelectedStringIndices gives their ids comma-joined.
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {
    private String[] items = {};
    private int[] ids = {};
    private boolean[] selection = {};

    public MultiSelectionSpinner(Context context) {
        super(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** names[i] is shown for the category whose id is ids[i]; nothing starts ticked. */
    public void setItems(String[] names, int[] ids) {
        this.items = names;
        this.ids = ids;
        selection = new boolean[names.length];
        showSelection();
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selection, this)
                .setPositiveButton("Tamam", null)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selection[which] = isChecked;
        showSelection();
    }

    /** The ticked categories' ids, comma-joined ("" when none). */
    public String getSelectedStringIndices() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (selection[i]) {
                sb.append(sb.length() > 0 ? "," : "").append(ids[i]);
            }
        }
        return sb.toString();
    }

    private void showSelection() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                sb.append(sb.length() > 0 ? ", " : "").append(items[i]);
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{sb.length() > 0 ? sb.toString() : "Kategori seçiniz"}));
    }
}
