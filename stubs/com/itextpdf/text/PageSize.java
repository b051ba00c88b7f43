// Working local replacement for iText 5 (AGPL, not used): a facade over OpenPDF 2.0.5 (com.lowagie.text),
// whose page sizes this holds.
package com.itextpdf.text;

public class PageSize extends com.lowagie.text.PageSize {
}
