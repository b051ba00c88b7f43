// Plain stand-in for Firebase Dynamic Links (short links made on Google's servers, a service now shut
// down): a built link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
