// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// which loads and embeds the font.
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.io.InputStream;

public class BaseFont {
    private final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;

    /**
     * Loads a font file or, as in an APK, a class-path resource such as "assets/fonts/x.ttf".
     */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws IOException {
        byte[] bytes = null;
        try (InputStream in = BaseFont.class.getClassLoader().getResourceAsStream(name)) {
            if (in != null) bytes = in.readAllBytes();
        }
        return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded, true, bytes, null));
    }

    /** The OpenPDF font that Font hands on. */
    public com.lowagie.text.pdf.BaseFont getOpenPdfFont() {
        return font;
    }
}
