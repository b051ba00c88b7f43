// Working local replacement for the floating-layout library (not served): overlay callbacks.
package io.hamed.floatinglayout.callback;

import android.view.View;

public interface FloatingListener {
    void onCreateListener(View view);

    void onCloseListener();
}
