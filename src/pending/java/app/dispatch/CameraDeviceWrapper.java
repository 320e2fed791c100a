/*
 * Picks a capture-session creator for a camera device by Android version, and offers a forwarder
 * that re-posts each CameraDevice.StateCallback event onto an executor. Version 28 and up gets an
 * implementation without a handler; versions 24 to 27 and older ones receive the handler wrapped
 * in a CaptureSessionCreator.HandlerHolder.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

import java.util.concurrent.Executor;

import camerasupport.StateEventRunnable;
import sessionsetup.CaptureSessionSetup;

public final class CameraDeviceWrapper {
    public final LegacyCaptureSessionCreator impl;

    public interface SessionConfigCallback {
        void configure(CaptureSessionSetup sessionSetup) throws CameraAccessExceptionCompat;
    }

    public static final class DeviceStateForwarder extends CameraDevice.StateCallback {
        public final CameraDevice.StateCallback callback;
        public final Executor executor;

        /**
         * The constructor accepts only a SequentialExecutor, so forwarded events run one at a time
         * in the order they were posted.
         */
        public DeviceStateForwarder(SequentialExecutor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public final void onClosed(CameraDevice cameraDevice) {
            this.executor.execute(new CallbackDispatchRunnable(1, this, cameraDevice));
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
            this.executor.execute(new StateEventRunnable(4, this, cameraDevice));
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int i) {
            // The error code travels in ErrorDispatchRunnable's code field; mode 0 there calls
            // onError with the device and that code.
            this.executor.execute(new ErrorDispatchRunnable(i, 0, this, cameraDevice));
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
            this.executor.execute(new CallbackDispatchTask(1, this, cameraDevice));
        }
    }

    public CameraDeviceWrapper(CameraDevice cameraDevice, Handler handler) {
        int i = Build.VERSION.SDK_INT;
        // Example: SDK 26 fails this test and passes the next one, so it gets
        // CameraDeviceApi24Impl with the handler.
        if (i >= 28) {
            this.impl = new CameraDeviceApi28Impl(cameraDevice);
        } else if (i >= 24) {
            this.impl = new CameraDeviceApi24Impl(cameraDevice, new CaptureSessionCreator.HandlerHolder(handler));
        } else {
            this.impl = new LegacyCaptureSessionCreator(cameraDevice, new CaptureSessionCreator.HandlerHolder(handler));
        }
    }
}
