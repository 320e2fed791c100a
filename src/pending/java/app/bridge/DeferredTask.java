/*
 * Deferred callback packed into a Runnable: the constructor stores an int code, a kind selector
 * and three untyped payloads, and run later dispatches on kind. Kind 0 turns the code, a message
 * and a cause into an ImageCaptureException and reports it through the listener held in the
 * target's e field. Every other kind passes the target, code, value and extra to WebRTCModule.h.
 */
package app.bridge;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.j_2$d;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.oney.WebRTCModule.WebRTCModule;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object value;
    public final Object extra;

    /**
     * Argument order is code before kind, unlike the field order.
     */
    public DeferredTask(int code, int kind, Object target, Object value, Object extra) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.j_2.i target = (androidx.camera.core.j_2.i) this.target;
                int code = this.code;
                String msg = (String) value;
                Throwable cause = (Throwable) extra;

                androidx.camera.core.j_2.l_2 listener = target.e;
                ImageCaptureException exception = new ImageCaptureException(code, msg, cause);
                j_2$d listener2 = (j_2$d) listener;
                
                listener2.val$e.a(exception);
                break;
            }
            default:
                WebRTCModule.h((WebRTCModule) target, code, (Callback) value, (ReadableMap) extra);
        }
    }
}
