/*
 * Session calls for newer Android versions that take an Executor directly, so callbacks are passed
 * unwrapped and no handler is needed.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import camerasupport.RepeatingCallback;

public final class SessionCompatApiImpl extends SessionCompatImpl {
    public SessionCompatApiImpl(CameraCaptureSession cameraCaptureSession) {
        // The null handler holder is never read, because both base-class methods that use it are
        // overridden here.
        super(cameraCaptureSession, null);
    }

    @Override
    public final int captureBurst(ArrayList list, Executor executor, androidx.camera.camera2.internal.h_2 captureCallback) throws CameraAccessException {
        // Returns the session's sequence id for the burst.
        return this.session.captureBurstRequests(list, executor, captureCallback);
    }

    @Override
    public final int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, RepeatingCallback repeatingCallback) throws CameraAccessException {
        return this.session.setSingleRepeatingRequest(captureRequest, executor, repeatingCallback);
    }
}
