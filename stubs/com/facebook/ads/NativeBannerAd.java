// Plain stand-in for Facebook Audience Network (ad service, not rebuilt): a native banner type; none is loaded.
package com.facebook.ads;

public class NativeBannerAd implements Ad {
}
