/*
 * Stand-in for CameraX's UseCase (androidx.camera is not available here).
 * Only the common type of Preview and ImageCapture, so both can be bound to the stand-in provider.
 */
package androidx.camera.core;

public abstract class UseCase {

    UseCase() {
    }
}
