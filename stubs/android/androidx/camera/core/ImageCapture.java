/*
 * Stand-in for CameraX's ImageCapture use case (androidx.camera is not available here).
 * takePicture "photographs" a fixed scene: it draws a 480x640 white page with a few black pen strokes
 * (android.graphics), writes it as a JPEG to the requested File on the calling thread, then reports
 * onImageSaved (savedUri = Uri.fromFile(file)) through the given Executor, or onError with an
 * ImageCaptureException when the file cannot be written. The Metadata flags are accepted and ignored.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            OnImageSavedCallback callback) {
        File file = outputFileOptions.file;
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        pen.setColor(Color.BLACK);
        pen.setStrokeWidth(8f);
        pen.setStrokeCap(Paint.Cap.ROUND);
        // "2 + 3 = ?" as bare strokes: a "2", a plus, a "3", an equals sign.
        canvas.drawLine(80, 260, 130, 260, pen);
        canvas.drawLine(130, 260, 130, 310, pen);
        canvas.drawLine(130, 310, 80, 360, pen);
        canvas.drawLine(80, 360, 130, 360, pen);
        canvas.drawLine(160, 310, 210, 310, pen);
        canvas.drawLine(185, 285, 185, 335, pen);
        canvas.drawLine(240, 260, 290, 260, pen);
        canvas.drawLine(290, 260, 260, 310, pen);
        canvas.drawLine(260, 310, 290, 335, pen);
        canvas.drawLine(290, 335, 240, 360, pen);
        canvas.drawLine(320, 295, 380, 295, pen);
        canvas.drawLine(320, 325, 380, 325, pen);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException("Cannot save capture result to " + file, e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            bitmap.recycle();
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public static final class Builder {

        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public interface OnImageSavedCallback {

        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class Metadata {

        private boolean reversedHorizontal;
        private boolean reversedVertical;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }

        public boolean isReversedVertical() {
            return reversedVertical;
        }

        public void setReversedVertical(boolean reversedVertical) {
            this.reversedVertical = reversedVertical;
        }
    }

    public static final class OutputFileOptions {

        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {

            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {

        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}
