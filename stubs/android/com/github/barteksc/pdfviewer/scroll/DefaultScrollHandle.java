/*
 * Stand-in for the PDF viewer's DefaultScrollHandle (its native pdfium renderer cannot run here).
 * Only a type to pass to PDFView.Configurator.scrollHandle; the stand-in PDFView does not scroll.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
