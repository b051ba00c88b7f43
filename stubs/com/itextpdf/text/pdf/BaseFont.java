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

    /**
     * Loads a font file or, as in an APK, a class-path resource such as "assets/fonts/x.ttf".
     * "UTF-8" asks for Unicode text, which OpenPDF writes with the Identity-H encoding.
     */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws IOException {
        if ("UTF-8".equalsIgnoreCase(encoding)) {
            encoding = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
        }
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
