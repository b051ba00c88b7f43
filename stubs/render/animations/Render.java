// Working local replacement for the RenderAnimations library (not served): runs an animator set
// for the duration given.
package render.animations;

import android.animation.AnimatorSet;
import android.content.Context;

public class Render {
    private long duration = 1000;
    private AnimatorSet animatorSet;

    public Render(Context context) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimation(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public void start() {
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
