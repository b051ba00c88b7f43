// Working local replacement for the floating-layout library (not served): create() inflates the
// layout, hands it to the listener and adds it as an overlay window; destroy() removes it.
package io.hamed.floatinglayout;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import io.hamed.floatinglayout.callback.FloatingListener;

public class FloatingLayout {
    private final Context context;
    private final int layoutRes;
    private FloatingListener floatingListener;
    private View view;

    public FloatingLayout(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setFloatingListener(FloatingListener floatingListener) {
        this.floatingListener = floatingListener;
    }

    public void create() {
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        if (floatingListener != null) floatingListener.onCreateListener(view);
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager().addView(view, params);
    }

    public void destroy() {
        if (view != null) {
            windowManager().removeView(view);
            view = null;
        }
        if (floatingListener != null) floatingListener.onCloseListener();
    }

    private WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
