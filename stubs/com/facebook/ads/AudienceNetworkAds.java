// Plain stand-in for Facebook Audience Network (ad service, not rebuilt): initialising does nothing; no ad loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
