package app.callbacks;

import java.util.ArrayList;

import app.capture.CameraCallback;
import app.capture.CameraCallbackGroup;

public final class CaptureCallbacks {

    /**
     * Adds the platform callback for callback to cbList. A holder gives its wrapped callback
     * directly; any other callback is wrapped in an adapter.
     */
    public static void addCaptureCallback(CameraCallback callback, ArrayList cbList) {
        if (callback instanceof CameraCallbackGroup) {
            ((CameraCallbackGroup) callback).getClass();
            throw null;
        } else if (callback instanceof CaptureCallbackHolder) {
            CaptureCallbackHolder cb = (CaptureCallbackHolder) callback;
            cbList.add(cb.captureCallback);
        } else {
            cbList.add(new CaptureCallbackAdapter(callback));
        }
    }
}
