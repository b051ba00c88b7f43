// Plain stand-in for the Calldorado SDK's CustomizationUtil: the one helper InputFieldFrame calls.
package com.calldorado.util;

import android.content.Context;

public class CustomizationUtil {
    /** dp to pixels at the screen's density, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
