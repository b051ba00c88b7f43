// Plain stand-in for the Calldorado caller-id SDK (not served, not rebuilt): accepting the conditions
// and starting do nothing.
package com.calldorado;

import android.content.Context;

import java.util.Map;

public class Calldorado {
    public enum Condition {
        EULA, PRIVACY_POLICY
    }

    public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
    }

    public static void start(Context context) {
    }
}
