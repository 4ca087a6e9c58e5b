/*
 * Stand-in for CameraX's CameraControl (androidx.camera is not available here).
 * The stand-in ProcessCameraProvider's camera has no lamp: its enableTorch does nothing.
 */
package androidx.camera.core;

public interface CameraControl {

    void enableTorch(boolean torch);
}
