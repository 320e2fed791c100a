/*
 * Forwards a dialog button click to a static handler on either HomeActivity or
 * RoomProfileFragment, chosen by the choice code given at construction, so one listener class can
 * serve both owners.
 */
package im.vector.app.features.home;

import android.content.DialogInterface;

import im.vector.app.features.roomprofile.RoomProfileFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int choice;
    public final Object target;

    /**
     * The target's type must match the choice: 0 needs a HomeActivity and any other value needs a
     * RoomProfileFragment, or the cast in onClick throws ClassCastException.
     */
    public DialogClickListener(Object target, int choice) {
        this.choice = choice;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // choice selects which owner's click handler receives the event
        switch (this.choice) {
            case 0:
                HomeActivity.onDialogButtonClicked((HomeActivity) this.target, dialogInterface, i);
                return;
            // Every nonzero choice, negative values included, ends up here.
            default:
                RoomProfileFragment.onDialogButtonClicked((RoomProfileFragment) this.target, dialogInterface, i);
                return;
        }
    }
}
