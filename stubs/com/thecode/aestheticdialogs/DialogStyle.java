// Working local replacement for the AestheticDialogs library (not served): the dialog's look.
package com.thecode.aestheticdialogs;

public enum DialogStyle {
    TOASTER
}
