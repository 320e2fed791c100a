package j9

import android.content.DialogInterface
import com.fenlavel.ui.compose.activity.ManageSmsBridgeActivity
import config.FeatureFlags

/**
 * The "Switch" button of the start flow's dialog (the bridge runs for the account on another device): takes the bridge
 * to this device as the start does when the bridge is this device's, asking first for the default SMS role.
 */
class SmsBridgeDialogListener(private val activity: ManageSmsBridgeActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (!FeatureFlags.isDefaultSmsApp(activity)) {
            ManageSmsBridgeActivity.showDefaultSmsDialog(activity)
        } else {
            activity.toggleBridgeState()
            activity.session.syncService().start()
        }
    }
}
