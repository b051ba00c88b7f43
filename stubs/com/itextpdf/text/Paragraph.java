// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// whose Paragraph this is.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {
    public Paragraph(Chunk chunk) {
        super(chunk);
    }

    public Paragraph(String string) {
        super(string);
    }
}
