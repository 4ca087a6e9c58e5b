/*
 * Stand-in for CameraX's Camera (androidx.camera is not available here).
 * Returned by the stand-in ProcessCameraProvider.bindToLifecycle.
 */
package androidx.camera.core;

public interface Camera {

    CameraControl getCameraControl();
}
