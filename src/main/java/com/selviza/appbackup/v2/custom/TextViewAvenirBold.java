/*
 * Uses the same shared typeface as TextViewAvenir in bold style, so both views draw from one
 * loaded font.
 */
package com.selviza.appbackup.v2.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's font, bold.
 */
public class TextViewAvenirBold extends AppCompatTextView {

    public TextViewAvenirBold(Context context) {
        this(context, null);
    }

    public TextViewAvenirBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument setTypeface applies fake bold when the loaded font has no bold face of
        // its own.
        setTypeface(TextViewAvenir.getFont(context), Typeface.BOLD);
    }
}
