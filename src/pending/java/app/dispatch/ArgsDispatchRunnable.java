/*
 * Carries a mode number and three untyped objects so one Runnable class can be posted to an
 * executor for three unrelated callbacks; run() casts target, arg and extra according to the mode.
 * Mode 0 forwards a capture session's surface-prepared event, mode 1 wraps a performance metric
 * and sends it with the app process state, and every other mode delivers a call result or a
 * cancellation failure.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.io.IOException;

import calls.CallResponse;
import calls.ExecutorCallAdapters;
import calls.ResponseCallback;
import perflog.PerfLogger;
import transport.MetricTransport;

public final class ArgsDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Unlike CallbackDispatchRunnable, this constructor takes the target before the mode, so
     * callers must pass arguments in this order.
     */
    public ArgsDispatchRunnable(Object target, int mode, Object arg, Object extra) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                StateCallbackCompat.onSurfacePrepared(((SessionCompat.StateCallbackHolder) target).callback, (CameraCaptureSession) arg, (Surface) extra);
                return;
            case 1:
                MetricTransport transport = (MetricTransport) target;
                com.google.firebase.perf.v1.f_2 metric = (com.google.firebase.perf.v1.f_2) arg;
                ApplicationProcessState state = (ApplicationProcessState) extra;
                PerfLogger logger = MetricTransport.logger;
                // getClass() makes a null transport fail with NullPointerException before the
                // metric is built.
                transport.getClass();
                com.google.firebase.perf.v1.g_2.b builder = com.google.firebase.perf.v1.g_2.D();
                builder.q();
                com.google.firebase.perf.v1.g_2.y(builder.L, metric);
                transport.send(builder, state);
                return;
            default:
                ExecutorCallAdapters.ExecutorCall.ForwardingCallback forwardingCallback = (ExecutorCallAdapters.ExecutorCall.ForwardingCallback) target;
                ResponseCallback responseCallback = (ResponseCallback) arg;
                CallResponse response = (CallResponse) extra;
                // Cancellation is checked when the runnable runs, not when it was posted, so a
                // call cancelled in between reports an IOException instead of the response it had.
                if (forwardingCallback.owner.delegate.isCanceled()) {
                    responseCallback.onFailure(forwardingCallback.owner, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(forwardingCallback.owner, response);
                    return;
                }
        }
    }
}
