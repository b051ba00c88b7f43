// Working local replacement for the RenderAnimations library (not served): slide-in animations, from
// a screen's width or height away, fading in.
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class Slide {

    public static AnimatorSet InLeft(View view) {
        return slideIn(view, "translationX", -metrics(view).widthPixels);
    }

    public static AnimatorSet InRight(View view) {
        return slideIn(view, "translationX", metrics(view).widthPixels);
    }

    public static AnimatorSet InUp(View view) {
        return slideIn(view, "translationY", metrics(view).heightPixels);
    }

    // The screen's size, since a view that has just been made visible is not measured yet.
    private static DisplayMetrics metrics(View view) {
        return view.getResources().getDisplayMetrics();
    }

    private static AnimatorSet slideIn(View view, String property, float from) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, property, from, 0f), ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        return set;
    }
}
