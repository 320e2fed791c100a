/*
 * Carries one untyped target and a kind code, and on a dialog click casts the target to the type
 * the chosen static handler takes and passes it with the dialog and the clicked button code.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.roommemberprofile.powerlevel.EditPowerLevelDialogs;

import powerlevel.PowerLevelEditor;

// Forwards a dialog click to the handler selected by kind.
public final class ObjectDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ObjectDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 needs a BeeperTimelineFragment and kind 1 a RageShake; any other kind treats the
        // target as a PowerLevelEditor, and a wrong target type throws ClassCastException.
        switch (this.kind) {
            case 0:
                BeeperTimelineFragment.onDialogClicked((BeeperTimelineFragment) this.target, dialogInterface, i);
                return;
            case 1:
                RageShake.onRageShakeDialogClicked((RageShake) this.target, dialogInterface, i);
                return;
            default:
                EditPowerLevelDialogs.onPowerLevelDialogClicked((PowerLevelEditor) this.target, dialogInterface, i);
                return;
        }
    }
}
