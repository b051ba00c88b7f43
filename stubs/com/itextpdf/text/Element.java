// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// whose Element constants this holds.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
