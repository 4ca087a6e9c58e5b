/*
 * Stand-in for the PDF viewer's load listener (its native pdfium renderer cannot run here).
 * A Java SAM interface so Kotlin lambdas convert; called with the page count the stand-in PDFView found.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
