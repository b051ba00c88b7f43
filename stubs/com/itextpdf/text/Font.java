// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// whose Font this is.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {
    public Font(BaseFont baseFont) {
        super(baseFont.getOpenPdfFont());
    }

    public Font(BaseFont baseFont, float size, int style, BaseColor color) {
        super(baseFont.getOpenPdfFont(), size, style, color);
    }
}
