// Working local replacement for the FullscreenVideoView library (not served): a frame holding a
// VideoView that plays the video given to videoUrl.
package bg.devlabs.fullscreenvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class FullscreenVideoView extends FrameLayout {
    private final VideoView videoView;

    public FullscreenVideoView(Context context) {
        this(context, null);
    }

    public FullscreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays a file path or a URL. */
    public void videoUrl(String url) {
        videoView.setVideoPath(url);
        videoView.start();
    }
}
