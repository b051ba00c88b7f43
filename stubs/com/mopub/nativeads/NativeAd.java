// Plain stand-in for the MoPub SDK (ad service, shut down; not rebuilt): a native ad; none is ever loaded.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    private NativeAd() {
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
