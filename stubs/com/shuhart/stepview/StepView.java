// Working local replacement for the StepView library (not served): a row of steps, one per child
// view given in the layout; go() marks the current step selected and the ones before it done
// (activated).
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StepView extends LinearLayout {
    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The platform views change state at once, so animate has no effect. */
    public void go(int step, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == step);
            getChildAt(i).setActivated(i < step);
            getChildAt(i).setAlpha(i <= step ? 1f : 0.5f);
        }
    }
}
