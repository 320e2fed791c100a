package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

/**
 * The confirmation of a call request of {@link StartCallActionsHandler#handleCallRequest}: the dialog's positive
 * button places the call.
 */
public final class StartCallActionsHandler$handleCallRequest$1 {
    private StartCallActionsHandler$handleCallRequest$1() {
    }

    public static void onStartCallConfirmed(StartCallActionsHandler handler, boolean isVideoCall, DialogInterface dialogInterface, int which) {
        handler.startCall(isVideoCall);
    }
}
