// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// whose Chunk this is.
package com.itextpdf.text;

import com.lowagie.text.pdf.draw.DrawInterface;

public class Chunk extends com.lowagie.text.Chunk {
    public Chunk(String content, Font font) {
        super(content, font);
    }

    public Chunk(DrawInterface separator) {
        super(separator);
    }
}
