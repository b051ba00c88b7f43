// Working local replacement for the FullscreenVideoView library (not served): a frame that layouts
// inflate; the app calls no member of it.
package bg.devlabs.fullscreenvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FullscreenVideoView extends FrameLayout {
    public FullscreenVideoView(Context context) {
        super(context);
    }

    public FullscreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
