/*
 * Resolves an image-capture completer from capture callbacks. Completion sets null, while
 * cancellation and failure set an ImageCaptureException, each with its own error code and message.
 */
package app.callbacks;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageCaptureCompleterCallback extends capture.CaptureCallback {

    public final CallbackToFutureAdapter.Completer completer;

    public ImageCaptureCompleterCallback(CallbackToFutureAdapter.Completer completer) {
        super();
        this.completer = completer;
    }

    @Override
    public final void onCaptureCancelled() {
        // The completer is used here without a null check, so it must be non-null, unlike in
        // CaptureCompleterCallback.
        this.completer.setException(new ImageCaptureException(3, "Capture request is cancelled because camera is closed", null));
    }

    @Override
    public final void onCaptureCompleted(capture.CameraCaptureResult result) {
        this.completer.set(null);
    }

    @Override
    public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        StringBuilder stringBuilder = new StringBuilder("Capture request failed with reason ");
        // The message ends with the string form of the failure's field a.
        stringBuilder.append(cameraCaptureFailure.a);
        completer.setException(new ImageCaptureException(2, stringBuilder.toString(), null));
    }
}
