package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.Composer

// Re-runs the stopping-state composable on recomposition; `or 1` sets the force flag.
private class SMSStoppingStateLambda(
    private val activity: ManageSmsBridgeActivity,
    private val changed: Int
) {
    /**
     * Ignores the incoming changed argument and reuses the flags captured at construction.
     */
    operator fun invoke(composer: Composer, changed: Int) {
        this.activity.renderStoppingState(composer, this.changed or 1)
    }
}
