// Plain stand-in for the MoPub SDK (ad service, shut down; not rebuilt): why a native request failed.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL("No ad: the ad SDK is a stand-in", 3);

    private final String message;
    private final int intCode;

    NativeErrorCode(String message, int intCode) {
        this.message = message;
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
