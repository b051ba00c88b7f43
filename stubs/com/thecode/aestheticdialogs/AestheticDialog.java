// Working local replacement for the AestheticDialogs library (not served): show() opens a dialog
// with the title and message; its button calls the click listener.
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.AlertDialog;

public class AestheticDialog {

    public static class Builder {
        private final Activity activity;
        private final DialogType dialogType;
        private String title;
        private String message;
        private boolean cancelable = true;
        private OnDialogClickListener onClickListener;

        /**
         * The DialogStyle is ignored, so every style shows as the same platform AlertDialog,
         * unlike the library, which draws each style its own way.
         */
        public Builder(Activity activity, DialogStyle dialogStyle, DialogType dialogType) {
            this.activity = activity;
            this.dialogType = dialogType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder show() {
            // Errors and warnings get the alert icon, successes and notes the info icon.
            boolean alert = dialogType == DialogType.ERROR || dialogType == DialogType.WARNING;
            new AlertDialog.Builder(activity)
                    .setIcon(alert ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (onClickListener != null) onClickListener.onClick(this);
                    })
                    .show();
            return this;
        }
    }
}
