package com.selviza.appbackup.v2.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's regular font (assets/fonts/Font_Regular.ttf).
 */
public class TextViewAvenir extends AppCompatTextView {

    private static Typeface font;

    public TextViewAvenir(Context context) {
        this(context, null);
    }

    public TextViewAvenir(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getFont(context));
    }

    // Loaded once and shared by every text view of the app
    static Typeface getFont(Context context) {
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/Font_Regular.ttf");
        }
        return font;
    }
}
