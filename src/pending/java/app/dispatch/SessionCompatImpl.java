/*
 * Handler-based session calls: each request wraps the executor and callback in a
 * SessionCompat.CaptureCallbackAdapter and gives the session the handler stored in the holder.
 * Subclasses can override these calls to use executor-based APIs instead.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import camerasupport.RepeatingCallback;

public class SessionCompatImpl implements SessionCompat.Impl {
    /**
     * Stored as Object and cast to HandlerHolder at use, so a null holder makes both calls fail
     * with NullPointerException.
     */
    public final Object handlerHolder;
    public final CameraCaptureSession session;

    public static final class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    public SessionCompatImpl(CameraCaptureSession cameraCaptureSession, HandlerHolder handlerHolder) {
        // A null session is rejected here with NullPointerException rather than at the first
        // capture call.
        this.session = Objects.requireNonNull(cameraCaptureSession);
        this.handlerHolder = handlerHolder;
    }

    @Override
    public int captureBurst(ArrayList list, Executor executor, androidx.camera.camera2.internal.h_2 captureCallback) throws CameraAccessException {
        return this.session.captureBurst(list, new SessionCompat.CaptureCallbackAdapter(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, RepeatingCallback repeatingCallback) throws CameraAccessException {
        return this.session.setRepeatingRequest(captureRequest, new SessionCompat.CaptureCallbackAdapter(executor, repeatingCallback), ((HandlerHolder) this.handlerHolder).handler);
    }
}
