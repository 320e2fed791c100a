/*
 * Posts one of several callbacks that carry an int code: mode 0 reports a camera device error,
 * mode 1 passes the code and extra object to an androidx.profileinstaller callback, mode 2 hands
 * the code to a DRM handler, and any other mode forwards it to a WebRTCModule helper.
 */
package app.dispatch;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraDevice;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.oney.WebRTCModule.WebRTCModule;

public final class ErrorDispatchRunnable implements Runnable {
    public final int mode;
    public final Object arg;
    public final Object extra;
    public final int code;

    public ErrorDispatchRunnable(int code, int mode, Object arg, Object extra) {
        this.mode = mode;
        this.arg = arg;
        this.extra = extra;
        this.code = code;
    }

    public ErrorDispatchRunnable(ProfileInstallReceiver.a_2 resultCallback, int code, PackageManager.NameNotFoundException e) {
        // Fixes mode 1, so the result callback becomes arg and the name-not-found exception
        // becomes extra.
        this(code, 1, resultCallback, e);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ((CameraDeviceWrapper.DeviceStateForwarder) arg).callback.onError((CameraDevice) extra, code);
                return;
            case 1:
                ((androidx.profileinstaller.b.c_2) arg).a(code, extra);
                return;
            case 2:
                com.google.android.exoplayer2.drm.c_2.a_2 request = (com.google.android.exoplayer2.drm.c_2.a_2) arg;
                com.google.android.exoplayer2.drm.c_2 drmHandler = (com.google.android.exoplayer2.drm.c_2) extra;
                int codeValue = code;
                int requestIndex = request.a;
                // e() runs on the handler before i0 receives the request's a and b fields along
                // with the code.
                drmHandler.e();
                drmHandler.i0(request.a, request.b, codeValue);
                return;
            default:
                WebRTCModule module = (WebRTCModule) arg;
                String libraryCallbackId = (String) extra;
                WebRTCModule.r(code, module, libraryCallbackId);
                return;
        }
    }
}
