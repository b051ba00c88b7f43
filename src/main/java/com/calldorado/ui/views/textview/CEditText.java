/*
 * Builds a borderless, single-line, bold text input whose keyboard type is chosen by an int code.
 * Only the three-argument constructor applies this styling; the XML constructors keep the
 * inherited defaults.
 */
package com.calldorado.ui.views.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

@SuppressLint("ViewConstructor")
@SuppressWarnings("unused")
public class CEditText extends AppCompatEditText {

	/**
	 * Type codes read by the three-argument constructor; any other value matches neither case and
	 * leaves the inherited input type.
	 */
	public static final int TYPE_NUMBER = 0;
	public static final int TYPE_NAME = 1;
	// collapsing the view to zero size is switched off
	private static final boolean mIsTablet = false;

	private int textColor = Color.parseColor("#58585A");
	private  int hintColor = Color.parseColor("#44444f");
	
	public CEditText(Context context, String hint, int type){
		super(context);
		
		this.setSingleLine(true);

		switch (type){
			case TYPE_NUMBER:
				setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case TYPE_NAME:
				// setRawInputType passes the text class with sentence capitalisation to the
				// keyboard without replacing the key listener, as setInputType would.
				setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
				break;
		}

				
		// Style 1 equals Typeface.BOLD.
		setTypeface(Typeface.DEFAULT,1);

		setHintTextColor(hintColor);
		setTextColor(textColor);
		// Sized in dp, so the text scales with screen density but ignores the user's font-size
		// setting.
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

		// Resource 0 removes the background, so the view draws no underline or box of its own.
		setBackgroundResource(0);

		setDrawingCacheEnabled(true);
		setHint(hint);

	}

	public CEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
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
