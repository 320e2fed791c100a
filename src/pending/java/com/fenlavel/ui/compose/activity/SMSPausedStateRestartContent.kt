/*
 * Content lambda for the paused state's Restart button. It draws the button through the activity's
 * renderSettingsButton with the restart click handler.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.Composer

private class SMSPausedStateRestartContent(
    private val activity: ManageSmsBridgeActivity,
    private val onRestartClicked: () -> Unit,
    private val dirty: Int
) {
    operator fun invoke(composer: Composer, changed: Int) {
        // When the composer is skipping and the changed bits match, the group is skipped and
        // nothing is redrawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Last argument 2 leaves the button color at its default.
            activity.renderSettingsButton("Restart", 0L, onRestartClicked, composer, 0x1006 or (dirty shl 6 and 0x380), 2)
        }
    }
}
