/*
 * Defers one of three calls into a Runnable, chosen by kind. Kind 0 passes the event id and
 * location to UtdTracker.reportUserVisibleOrResolvedUtd with false. Kind 1 hands a value and
 * result data to a ResultCallback. Every other kind calls WebRTCModule.e with the text and extra.
 * The target and extra fields are cast to the types the chosen branch needs, so they must match
 * the kind.
 */
package app.factory6;

import com.fenlavel.sdk.UtdTracker;
import com.oney.WebRTCModule.WebRTCModule;

import callbacks.ResultCallback;

import roommember.ResultData;
import roommember.ResultPatterns;

import java.util.regex.Pattern;

public final class CallbackRunner
implements Runnable {
    /**
     * Only 0 and 1 have their own branches. Any other value, including negative ones, falls
     * through to the WebRTCModule call.
     */
    public final int kind;
    public final Object target;
    public final String text;
    public final Object extra;

    public CallbackRunner(Object object, String text, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.text = text;
        this.extra = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UtdTracker utdTracker = (UtdTracker)this.target;
                String eventId = this.text;
                String visibleLocation = (String)this.extra;
                utdTracker.reportUserVisibleOrResolvedUtd(eventId, visibleLocation, false);
                return;
            }
            case 1: {
                ResultCallback resultCallback = (ResultCallback)this.target;
                String value = this.text;
                ResultData resultData = (ResultData)this.extra;
                // Reading the field makes sure ResultPatterns is initialized.
                Pattern pattern = ResultPatterns.PATTERN;
                resultCallback.onResult(value, resultData);
                return;
            }
        }
        // If target is not a WebRTCModule, this cast throws ClassCastException when the runnable
        // executes, not when it is constructed.
        WebRTCModule.e((WebRTCModule)this.target, this.text, (String)this.extra);
    }
}
