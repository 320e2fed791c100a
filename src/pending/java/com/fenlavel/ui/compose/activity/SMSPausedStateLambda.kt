package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.Composer

// Re-runs the paused-state composable on recomposition; `or 1` sets the force flag.
private class SMSPausedStateLambda(
    private val activity: ManageSmsBridgeActivity,
    private val onRestartClicked: () -> Unit,
    private val changed: Int
) {
    /**
     * The incoming changed argument is ignored; the flags captured at construction are passed
     * instead.
     */
    operator fun invoke(composer: Composer, changed: Int) {
        this.activity.renderPausedState(onRestartClicked, composer, this.changed or 1)
    }
}
