package dispatch;

import android.os.Handler;
import app.transcode.TranscodeListener;
import app.transcode.TranscodeOptions;

/**
 * Holds the handler and listener used for callback dispatch.
 */
public final class CallbackHolder {
    /**
     * Handler taken from the options.
     */
    public final Handler handler;

    /**
     * Listener taken from the options.
     */
    public final TranscodeListener listener;

    /**
     * Constructs a new {@link CallbackHolder} instance.
     *
     * @param options Component configuration and callback.
     */
    public CallbackHolder(final TranscodeOptions options) {
        /* get params from options */
        this.handler = options.mainHandler;
        // Both values are read once and stored without null checks. Reassigning the option fields
        // later does not change this holder.
        this.listener = options.callback;
    }
}
