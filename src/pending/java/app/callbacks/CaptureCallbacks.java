package app.callbacks;

import java.util.ArrayList;

import app.capture.CameraCallback;
import app.capture.CameraCallbackGroup;

public final class CaptureCallbacks {

    /**
     * Adds the platform callback for callback to cbList. A group adds each of its members' callbacks;
     * a holder gives its wrapped callback directly; any other callback is wrapped in an adapter.
     */
    public static void addCaptureCallback(CameraCallback callback, ArrayList cbList) {
        if (callback instanceof CameraCallbackGroup) {
            for (CameraCallback member : ((CameraCallbackGroup) callback).getCallbacks()) {
                addCaptureCallback(member, cbList);
            }
        } else if (callback instanceof CaptureCallbackHolder) {
            CaptureCallbackHolder cb = (CaptureCallbackHolder) callback;
            cbList.add(cb.captureCallback);
        } else {
            cbList.add(new CaptureCallbackAdapter(callback));
        }
    }
}
