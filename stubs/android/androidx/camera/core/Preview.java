/*
 * Stand-in for CameraX's Preview use case (androidx.camera is not available here).
 * No frames are ever produced: setSurfaceProvider accepts the provider and does nothing, so the
 * PreviewView stays black.
 */
package androidx.camera.core;

public final class Preview extends UseCase {

    /** A marker type: the stand-in PreviewView hands one out; nothing is ever drawn through it. */
    public interface SurfaceProvider {
    }

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public static final class Builder {

        public Preview build() {
            return new Preview();
        }
    }
}
