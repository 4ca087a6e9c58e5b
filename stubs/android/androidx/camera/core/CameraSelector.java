/*
 * Stand-in for CameraX's CameraSelector (androidx.camera is not available here).
 * Only DEFAULT_BACK_CAMERA; the stand-in has a single fake camera, so the selector picks nothing.
 */
package androidx.camera.core;

public final class CameraSelector {

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
