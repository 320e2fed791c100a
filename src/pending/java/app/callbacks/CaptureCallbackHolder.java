/*
 * Wraps one platform capture callback so it can travel as a CameraCallback; CaptureCallbacks
 * unwraps it unchanged, and the constructor rejects null with a NullPointerException.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

import app.capture.CameraCallback;

// Carries a platform capture callback as a camera callback.
public final class CaptureCallbackHolder extends CameraCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        if (callback == null) {
            throw new NullPointerException("captureCallback is null");
        }
        this.captureCallback = callback;
    }
}
