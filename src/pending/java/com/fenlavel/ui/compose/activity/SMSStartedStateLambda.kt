/*
 * Keeps the backfill entries state together with the activity so that the started-state view can
 * be re-rendered with the same inputs.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.bridge.store.InfiniteBackfillChatEntry

// Re-runs the started-state composable on recomposition; `or 1` sets the force flag.
private class SMSStartedStateLambda(
    private val activity: ManageSmsBridgeActivity,
    private val infiniteBackfillEntries: State<List<InfiniteBackfillChatEntry>>,
    private val changed: Int
) {
    operator fun invoke(composer: Composer, changed: Int) {
        // The State object itself is passed rather than its current list, so the list is read
        // inside renderStartedState.
        this.activity.renderStartedState(infiniteBackfillEntries, composer, this.changed or 1)
    }
}
