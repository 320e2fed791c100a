/*
 * Binds a StartCallActionsHandler and a video flag to a dialog so that a click passes both,
 * together with the dialog and the clicked button code, to a single static confirmation handler.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

public final class StartCallDialogClickListener implements DialogInterface.OnClickListener {
    public final StartCallActionsHandler handler;
    public final boolean isVideoCall;

    public StartCallDialogClickListener(StartCallActionsHandler startCallActionsHandler, boolean isVideoCall) {
        this.handler = startCallActionsHandler;
        this.isVideoCall = isVideoCall;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StartCallActionsHandler$handleCallRequest$1.onStartCallConfirmed(this.handler, this.isVideoCall, dialogInterface, i);
    }
}
