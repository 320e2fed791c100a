/*
 * Turns the three outcomes of a capture request into the result of a CallbackToFutureAdapter
 * completer. Completion resolves the future with null, cancellation fails it with
 * OperationCanceledException, and a capture failure fails it with a CameraControlException that
 * wraps the failure.
 */
package app.callbacks;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCompleterCallback extends capture.CaptureCallback {

    /**
     * May be null. Every callback checks for that and then does nothing, so this callback can sit
     * on a request whose result nobody awaits.
     */
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureCompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onCaptureCancelled() {
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }

    @Override
    public final void onCaptureCompleted(capture.CameraCaptureResult result) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            completer.set(null);
        }
    }

    @Override
    public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            completer.setException(new CameraControlInternal.CameraControlException(cameraCaptureFailure));
        }
    }
}
