// Working local replacement for the AestheticDialogs library (not served): the dialog's click callback.
package com.thecode.aestheticdialogs;

public interface OnDialogClickListener {
    void onClick(AestheticDialog.Builder dialog);
}
