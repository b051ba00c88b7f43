/*
 * Wraps a non-cancelable, indeterminate spinner dialog with a light-gray background, which callers
 * toggle with show and dismiss.
 */
package com.selviza.appbackup.v2.repository;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class ProgressBarHandler {
    private final ProgressDialog progressDialog;

    /**
     * The dialog is configured, shown and then dismissed at once, so a new handler starts hidden
     * until show is called.
     */
    public ProgressBarHandler(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Caricamento");
        progressDialog.setIndeterminate(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        progressDialog.show();
        progressDialog.setCancelable(false);
        dismiss();
    }

    /**
     * Both show and dismiss check isShowing, so repeated calls change nothing.
     */
    public void show() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * progressDialog is final and set in the constructor, so it is never null here.
     */
    public boolean isShown() {
        return progressDialog.isShowing();
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
