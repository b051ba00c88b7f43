// Working local replacement for the SmoothBottomBar library (not served): a bar of tabs, one per child
// view given in the layout; the first is active at the start, and a tap on another reports its index.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SmoothBottomBar extends LinearLayout {
    private int activeIndex = 0;
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context) {
        super(context);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> {
            int position = indexOfChild(v);
            if (position != activeIndex) {
                setActiveIndex(position);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelect(position);
            }
        });
        setActiveIndex(activeIndex);
    }

    private void setActiveIndex(int index) {
        activeIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
