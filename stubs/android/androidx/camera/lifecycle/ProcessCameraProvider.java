/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera is not available here).
 * getInstance returns an already completed ProviderFuture (a small future type of this stand-in, as
 * Guava's ListenableFuture is not on the class path): addListener runs the listener through the given
 * Executor, get() returns the provider. bindToLifecycle binds nothing to any device and returns a
 * Camera whose torch control does nothing; unbindAll does nothing.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider instance = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ProviderFuture getInstance(Context context) {
        return new ProviderFuture();
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        CameraControl cameraControl = torch -> {
        };
        return () -> cameraControl;
    }

    public void unbindAll() {
    }

    public static final class ProviderFuture {

        private ProviderFuture() {
        }

        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public ProcessCameraProvider get() {
            return instance;
        }
    }
}
