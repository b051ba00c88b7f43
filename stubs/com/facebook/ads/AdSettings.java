// Plain stand-in for Facebook Audience Network (ad service, not rebuilt): settings are accepted and unused.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
