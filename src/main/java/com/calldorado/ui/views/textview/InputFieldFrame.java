/*
 * Builds a fixed-height white box that holds a CEditText over 1 dp border lines, and lets callers
 * recolor those lines or focus the field. The constructor creates every child and gives each a
 * fixed id. The other methods look the children up by those ids within this frame, so each frame
 * finds its own lines even when several frames share a screen. The hasTopBar flag decides whether
 * the top line exists and is read again by the color methods.
 */
package com.calldorado.ui.views.textview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.calldorado.util.CustomizationUtil;

/**
 * A reusable input field: a CEditText framed by thin border lines (top, bottom, left and right) that are bundled
 * together in a FrameLayout. The border lines can be switched between the normal and the wrong-input color.
 */
public class InputFieldFrame extends FrameLayout {

	private static final int BORDER_LINE_COLOR_CORRECT = 0xFFCCCCCC;
	private static final int BORDER_LINE_COLOR_WRONG = 0xFFFF0000;

	/**
	 * Child ids used with findViewById. The frame's own id, thisRandomId, must differ from all
	 * five, because findViewById checks the frame itself first: a frame with id 3534 would return
	 * itself instead of its edit text.
	 */
	public static final int LINE_BOTTOM = 3533;
	public static final int LINE_TOP = 3532;
	public static final int LINE_LEFT = 3531;
	public static final int LINE_RIGHT = 3530;
	public static final int CEDIT_TEXT = 3534;

	// collapsing the view to zero size is switched off
	private static final boolean mIsTablet = false;

	/**
	 * Kept so the color methods skip the top line when it was never added, since findViewById
	 * would return null for it.
	 */
	private boolean hasTopBar;

	@SuppressWarnings("deprecation")
	public InputFieldFrame(Context context, String identifyingText, int thisRandomId, int inputFormat, boolean hasTopBar) {
		super(context);

		this.hasTopBar = hasTopBar;

		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomizationUtil.dpToPx(context, 48)));
		setBackgroundColor(0xFFFFFFFF);
		setId(thisRandomId);

		// Each border is its own 1 dp FrameLayout pinned to one edge by gravity. Top and bottom
		// span the full width; left and right span the full height.
		FrameLayout.LayoutParams reactingViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				CustomizationUtil.dpToPx(context, 1));
		reactingViewLayoutParams.gravity = Gravity.TOP;
		FrameLayout topContour = new FrameLayout(context);
		topContour.setLayoutParams(reactingViewLayoutParams);
		topContour.setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		topContour.setId(LINE_TOP);

		reactingViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				CustomizationUtil.dpToPx(context, 1));
		reactingViewLayoutParams.gravity = Gravity.BOTTOM;
		FrameLayout bottomContour = new FrameLayout(context);
		bottomContour.setLayoutParams(reactingViewLayoutParams);
		bottomContour.setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		bottomContour.setId(LINE_BOTTOM);

		reactingViewLayoutParams = new FrameLayout.LayoutParams(CustomizationUtil.dpToPx(context, 1),
				ViewGroup.LayoutParams.MATCH_PARENT);
		reactingViewLayoutParams.gravity = Gravity.LEFT;
		FrameLayout leftContour = new FrameLayout(context);
		leftContour.setLayoutParams(reactingViewLayoutParams);
		leftContour.setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		leftContour.setId(LINE_LEFT);

		reactingViewLayoutParams = new FrameLayout.LayoutParams(CustomizationUtil.dpToPx(context, 1),
				ViewGroup.LayoutParams.MATCH_PARENT);
		reactingViewLayoutParams.gravity = Gravity.RIGHT;
		FrameLayout rightContour = new FrameLayout(context);
		rightContour.setLayoutParams(reactingViewLayoutParams);
		rightContour.setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		rightContour.setId(LINE_RIGHT);

		// The top line is built in every case but is attached only when hasTopBar is set.
		if (hasTopBar) {
			addView(topContour);
		}
		addView(bottomContour);
		addView(leftContour);
		addView(rightContour);

		FrameLayout.LayoutParams cEditTextLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		cEditTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;


		// Added last, so FrameLayout draws it above the lines, and its cleared background leaves
		// the lines visible.
		AppCompatEditText cEditText = new CEditText(context, identifyingText, inputFormat);
		cEditText.setLayoutParams(cEditTextLayoutParams);
		cEditText.setId(CEDIT_TEXT);


		addView(cEditText);

	}
	
	public void resetInputBorderColors(){
		this.findViewById(LINE_BOTTOM).setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		this.findViewById(LINE_LEFT).setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		this.findViewById(LINE_RIGHT).setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		if (hasTopBar) {
			this.findViewById(LINE_TOP).setBackgroundColor(BORDER_LINE_COLOR_CORRECT);
		}
	}

	/**
	 * requestFocusFromTouch also leaves touch mode if needed, so the field takes focus even after
	 * the user has been touching the screen.
	 */
	public void setFocusOnCEditText(){
		this.findViewById(CEDIT_TEXT).requestFocus();
		this.findViewById(CEDIT_TEXT).requestFocusFromTouch();
	}

	/**
	 * Paints every attached line red; resetInputBorderColors restores the gray.
	 */
	public void setWrongInputBorderColors(){
		this.findViewById(LINE_BOTTOM).setBackgroundColor(BORDER_LINE_COLOR_WRONG);
		this.findViewById(LINE_LEFT).setBackgroundColor(BORDER_LINE_COLOR_WRONG);
		this.findViewById(LINE_RIGHT).setBackgroundColor(BORDER_LINE_COLOR_WRONG);
		if (hasTopBar) {
			this.findViewById(LINE_TOP).setBackgroundColor(BORDER_LINE_COLOR_WRONG);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mIsTablet) {
			setMeasuredDimension(0, 0);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
