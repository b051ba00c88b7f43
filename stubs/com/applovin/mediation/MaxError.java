// Plain stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the error every load reports.
package com.applovin.mediation;

public class MaxError {
    /** The one outcome of a load here: no ad came. */
    public static final MaxError NO_FILL = new MaxError("No ad: the ad SDK is a stand-in");

    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{message=" + message + "}";
    }
}
