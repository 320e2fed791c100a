package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.Composer
import app.sync.state.SyncState

// Re-runs the failed-state composable on recomposition; `or 1` sets the force flag.
private class SMSFailedStateLambda(
    private val activity: ManageSmsBridgeActivity,
    private val state: SyncState.SyncFailed,
    private val onStartClicked: () -> Unit,
    private val changed: Int
) {
    /**
     * Ignores the incoming changed argument and reuses the flags captured when this lambda was
     * built.
     */
    operator fun invoke(composer: Composer, changed: Int) {
        this.activity.renderFailedState(state, onStartClicked, composer, this.changed or 1)
    }
}
