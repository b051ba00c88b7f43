/*
 * Lets the user drag a floating action button around inside its parent view. The down event
 * records where the finger started and the offset from the finger to the button's corner. Each
 * move places the button at finger plus that offset, clamped inside the parent and the button's
 * margins. The up event turns a touch that stayed within the tolerance into a click.
 */
package com.selviza.appbackup.v2.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag inside its parent; a touch that barely moves is a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Measured in raw screen pixels on each axis separately, and not scaled for screen density.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;

    /**
     * Raw screen coordinates of the down event, compared against the up event to tell a click from
     * a drag.
     */
    private float downRawX, downRawY;
    /**
     * Offset from the finger to the button's position, so the button keeps the point where it was
     * grabbed.
     */
    private float dX, dY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // For example, a button at x=100 touched at raw x=250 gives dX=-150. A later
                // finger at 300 then places the button at 150.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The parent's size bounds the drag, and the layout params must be
                // MarginLayoutParams or the cast throws.
                View parent = (View) view.getParent();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                float newX = Math.max(params.leftMargin, event.getRawX() + dX);
                // The upper bound keeps the right edge plus the right margin inside the parent's
                // width. The lower bound above does the same for the left margin, and the next two
                // lines do this vertically.
                newX = Math.min(parent.getWidth() - view.getWidth() - params.rightMargin, newX);
                float newY = Math.max(params.topMargin, event.getRawY() + dY);
                newY = Math.min(parent.getHeight() - view.getHeight() - params.bottomMargin, newY);
                // A zero duration moves the button at once, so it follows the finger without lag.
                view.animate().x(newX).y(newY).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                // Both axes must move less than 10 pixels. For example, 9 horizontally and 3
                // vertically counts as a click, while 12 on either axis is a drag.
                if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                    return performClick();
                }
                // A drag consumes the up event without clicking.
                return true;
            default:
                // Other actions are left unconsumed.
                return false;
        }
    }
}
