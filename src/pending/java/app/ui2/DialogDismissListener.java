/*
 * Dialog button listener whose action 0 just dismisses the dialog; every other action value passes
 * the dialog and the pressed button to NativeSMSRoomTimelineFragment.onDialogClicked.
 */
package app.ui2;

import android.content.DialogInterface;

import im.vector.app.features.home.room.detail.NativeSMSRoomTimelineFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogDismissListener(final int action) {
        this.action = action;
     }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
        }

        NativeSMSRoomTimelineFragment.onDialogClicked(dialog, which);
    }
}
