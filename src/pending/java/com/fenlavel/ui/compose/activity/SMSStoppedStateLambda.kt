package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.Composer

// Re-runs the stopped-state composable on recomposition; `or 1` sets the force flag.
private class SMSStoppedStateLambda(
    private val activity: ManageSmsBridgeActivity,
    private val onStartClicked: () -> Unit,
    private val changed: Int
) {
    /**
     * The incoming changed argument is ignored; the flags captured at construction are passed
     * instead.
     */
    operator fun invoke(composer: Composer, changed: Int) {
        this.activity.renderStoppedState(onStartClicked, composer, this.changed or 1)
    }
}
