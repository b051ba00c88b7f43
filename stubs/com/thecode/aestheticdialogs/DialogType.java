// Working local replacement for the AestheticDialogs library (not served): what the dialog tells of.
package com.thecode.aestheticdialogs;

public enum DialogType {
    SUCCESS, ERROR, WARNING, INFO
}
