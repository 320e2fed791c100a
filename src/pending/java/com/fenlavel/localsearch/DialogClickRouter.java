/*
 * Dialog button listener that, like the click routers beside it, uses the constructor's index to
 * choose a branch and the type target is cast to. Case 0 launches the view model's disable-search
 * coroutine in its scope. Cases 1 to 4 and the default pass the dialog and the clicked button to a
 * static handler of the target's class.
 */
package com.fenlavel.localsearch;

import android.content.DialogInterface;

import im.vector.app.features.MainActivity;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingsFragment;
import im.vector.app.features.link.LinkHandlerActivity;
import im.vector.app.features.login.AbstractLoginFragment;
import im.vector.app.features.roommemberprofile.powerlevel.EditPowerLevelDialogs;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Cast separately in each branch; a target of the wrong type for its index throws
     * ClassCastException when the dialog button is clicked.
     */
    public final Object target;

    public DialogClickRouter(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                {
                    ManageMessageSearchFragment fragment = (ManageMessageSearchFragment) this.target;
                    ManageMessageSearchViewModel model = fragment.getViewModel();
                    // Launched without blocking, so the dialog callback returns at once and the
                    // disabling finishes later in the view model scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ManageMessageSearchViewModel$disableMessageSearch$1(model, null));
                    return;
                }
            case 1:
                MainActivity.onNewIntent$lambda29$lambda27$lambda25((MainActivity) this.target, dialogInterface, i);
                return;
            case 2:
                KeysBackupSettingsFragment.onDeleteClick$lambda1$lambda0((KeysBackupSettingsFragment) this.target, dialogInterface, i);
                return;
            case 3:
                LinkHandlerActivity.doLogout$lambda6((LinkHandlerActivity) this.target, dialogInterface, i);
                return;
            case 4:
                AbstractLoginFragment.onResetPasswordSendThreePidDone$lambda1((AbstractLoginFragment) this.target, dialogInterface, i);
                return;
            // Any index outside 0 to 4 reaches here and requires an ay.a_2 target.
            default:
                EditPowerLevelDialogs.confirmChangePowerLevel$lambda0((ay.a_2) this.target, dialogInterface, i);
                return;
        }
    }
}
