// Plain stand-in for the MoPub SDK (ad service, shut down; not rebuilt): renders nothing, as no ad comes.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
