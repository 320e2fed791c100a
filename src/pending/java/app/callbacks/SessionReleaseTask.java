/*
 * Defers a camera session teardown to a Runnable. run removes the session from the camera's r1
 * collection, takes the PendingResult from camera.x(session), and calls the surface's a method. It
 * then combines that result with the surface's d result in a CombinedFuture, whose listener is the
 * stored callback.
 */
package app.callbacks;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.capture.SessionSurface;
import app.concurrent.PendingResult;
import app.executors.ExecutorProvider;
import app.futures.CombinedFuture;

public final class SessionReleaseTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CaptureSession captureSession;
    /**
     * Kept as a DeferrableSurface, so run uses only its a and d methods.
     */
    public final DeferrableSurface sessionSurface;
    public final Runnable onReleased;

    public SessionReleaseTask(Camera2CameraImpl cameraImpl, CaptureSession captureSession, SessionSurface sessionSurface, PayloadRunnable onReleased) {
        this.cameraImpl = cameraImpl;
        this.captureSession = captureSession;
        this.sessionSurface = sessionSurface;
        this.onReleased = onReleased;
    }

    @Override
    public final void run() {
        Camera2CameraImpl impl = this.cameraImpl;
        CaptureSession session = this.captureSession;
        DeferrableSurface surface = this.sessionSurface;
        Runnable runnable = this.onReleased;
        // The session leaves r1 before x is called on it.
        impl.r1.remove(session);
        PendingResult releaseFuture = impl.x(session);
        // surface.a() runs before surface.d() is read for the combined wait.
        surface.a();
        List futures = Arrays.asList(new PendingResult[]{releaseFuture, surface.d()});
        // Runs the callback once both the session release and the surface termination are done.
        new CombinedFuture<>(new ArrayList<>(futures), false, ExecutorProvider.directExecutor())
                .addListener(runnable, ExecutorProvider.directExecutor());
    }
}
