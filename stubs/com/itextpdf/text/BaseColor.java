// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// which takes java.awt colours.
package com.itextpdf.text;

import java.awt.Color;

public class BaseColor extends Color {
    public static final BaseColor BLACK = new BaseColor(0, 0, 0, 255);

    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
