// Plain stand-in for the MoPub SDK (ad service, shut down; not rebuilt): start-up callback.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
