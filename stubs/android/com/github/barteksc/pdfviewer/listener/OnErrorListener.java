/*
 * Stand-in for the PDF viewer's error listener (its native pdfium renderer cannot run here).
 * A Java SAM interface so Kotlin lambdas convert; called when the stand-in PDFView cannot open a file.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
