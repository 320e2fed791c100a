/*
 * Starts the SMS bridge from the manage screen. onStartClicked launches startSyncFlow in the
 * activity's lifecycle scope. When the bridge may start here, it either asks for the default SMS
 * app role or toggles the bridge and starts syncing. Otherwise it offers to switch the bridge over
 * from the other holder.
 */
package com.fenlavel.ui.compose.activity

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import config.FeatureFlags
import j9.SmsBridgeDialogListener

suspend fun ManageSmsBridgeActivity.startSyncFlow() {
    val syncService = session.smsBridge();

    // The local start path is taken when there is no bridge session or isBridgeSession reports
    // true; any other existing session leads to the switch dialog.
    if (!syncService.hasBridgeSession() || syncService.isBridgeSession()) {
        if (!FeatureFlags.isDefaultSmsApp(this)) {
            ManageSmsBridgeActivity.showDefaultSmsDialog(this)
        } else {
            toggleBridgeState()

            session.syncService().start()
        }
    } else {
        val tmpMessage: String

        // Only without the default SMS role does the message add the line warning that the user
        // will be asked to pick the default SMS app.
        if (FeatureFlags.isDefaultSmsApp(this)) {
            tmpMessage =
                "SMS bridge is already enabled for your account, most likely on a different Android device.\nTap Switch to disable SMS bridge on other device and start SMS bridge on this device."
        } else {
            tmpMessage =
                "SMS bridge is already enabled for your account, most likely on a different Android device.\nTap Switch to disable SMS bridge on other device and start SMS bridge on this device.\nYou will be prompted to select Nimbus as the Default SMS app on this device to enable the SMS bridge."
        }
        // Switch hands control to SmsBridgeDialogListener with this activity and 0; Cancel has a
        // null listener, so it only dismisses the dialog.
        AlertDialog.Builder(this).setMessage(tmpMessage).setPositiveButton(
            com.fenlavel.chat.R.string.action_switch,
            SmsBridgeDialogListener(this, 0)
        ).setNegativeButton(com.fenlavel.chat.R.string.action_cancel, null)
            .show()
    }
}

/** The start of the Stopped and Failed screens: the start flow, once the screen is started. */
fun onStartClicked(activity: ManageSmsBridgeActivity) {
    // launchWhenStarted suspends the block while the lifecycle is below STARTED and cancels it
    // when the lifecycle is destroyed.
    activity.lifecycleScope.launchWhenStarted { activity.startSyncFlow() }
}
