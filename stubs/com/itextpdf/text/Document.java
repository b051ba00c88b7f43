// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// which writes the PDF.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
}
