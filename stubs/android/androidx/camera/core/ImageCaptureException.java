/*
 * Stand-in for CameraX's ImageCaptureException (androidx.camera is not available here).
 * The stand-in ImageCapture reports it when the picture file cannot be written.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
