/*
 * Stand-in for the PDF viewer's PDFView (com.github.barteksc.pdfviewer: its native pdfium renderer
 * cannot load on the JVM). A FrameLayout holding one TextView; it renders no pages.
 * fromFile(file)....load() opens the file on the calling thread: if it exists and starts with "%PDF",
 * the pages are counted (objects "/Type /Page", not "/Pages"; failing that the largest "/Count n"; also
 * inside Flate-compressed streams, where object streams keep them),
 * the text reads "PDF: <file name>, N pages" and onLoad(N) is called. A null, missing or unreadable
 * file, one not starting with "%PDF", or one with no page found, calls onError(Throwable) and the text
 * reads "PDF error: <message>". The other Configurator options are accepted and ignored.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends FrameLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\r?\n");

    private final TextView textView;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(24, 24, 24, 24);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void open(File file, OnLoadCompleteListener onLoad, OnErrorListener onError) {
        int pages;
        try {
            pages = countPages(file);
        } catch (IOException e) {
            textView.setText("PDF error: " + e.getMessage());
            if (onError != null) {
                onError.onError(e);
            }
            return;
        }
        textView.setText("PDF: " + file.getName() + ", " + pages + " pages");
        if (onLoad != null) {
            onLoad.loadComplete(pages);
        }
    }

    private static int countPages(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("No such file: " + file);
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF file: " + file.getName());
        }
        text += inflatedStreams(text);
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = COUNT.matcher(text);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1)));
            }
        }
        if (pages == 0) {
            throw new IOException("No pages found in " + file.getName());
        }
        return pages;
    }

    /** The Flate-compressed streams' text, where object streams hold the page objects. */
    private static String inflatedStreams(String text) {
        StringBuilder out = new StringBuilder();
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(text.substring(stream.end(), end).getBytes(StandardCharsets.ISO_8859_1));
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = inflater.inflate(buffer)) > 0; ) {
                    out.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
                }
            } catch (DataFormatException e) {
                // not a Flate stream (or not compressed): its text is already searched as it is
            } finally {
                inflater.end();
            }
        }
        return out.toString();
    }

    public class Configurator {

        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            open(file, onLoadCompleteListener, onErrorListener);
        }
    }
}
