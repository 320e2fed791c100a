/*
 * Resolves the future for opening a capture session: when the adapter hands over its completer, f
 * records the surface list on the session, stores the completer there, then asks the device
 * wrapper to create the session from the config. The returned string labels the future for
 * debugging.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch.CameraDeviceWrapper;

import flags.FeatureFlags;

import java.util.List;

import sessionparams.CaptureSessionConfig;

public final class OpenSessionCompleter implements CallbackToFutureAdapter.b {
    public final androidx.camera.camera2.internal.n_2 captureSession;
    public final List surfaces;
    public final CameraDeviceWrapper sessionConfig;
    public final CaptureSessionConfig sessionSurfaces;

    public OpenSessionCompleter(androidx.camera.camera2.internal.n_2 session, List list, CameraDeviceWrapper sessionConfig, CaptureSessionConfig config) {
        this.captureSession = session;
        this.surfaces = list;
        this.sessionConfig = sessionConfig;
        this.sessionSurfaces = config;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.b
    public final String f(CallbackToFutureAdapter.a_2 completer) {
        androidx.camera.camera2.internal.n_2 session = this.captureSession;
        List list = this.surfaces;
        CameraDeviceWrapper deviceWrapper = this.sessionConfig;
        CaptureSessionConfig config = this.sessionSurfaces;
        synchronized (session.a) {
            synchronized (session.a) {
                session.t();
                androidx.camera.core.impl.g_2.a(list);
                session.k = list;
            }
            // Fails if a completer is already stored, so only one open may be pending per session;
            // it is stored before createCaptureSession so anything that call triggers finds it
            // set.
            FeatureFlags.checkState("The openCaptureSessionCompleter can only set once!", session.i == null);
            session.i = completer;
            deviceWrapper.impl.createCaptureSession(config);
            return "openCaptureSession[session=" + session + "]";
        }
    }
}
