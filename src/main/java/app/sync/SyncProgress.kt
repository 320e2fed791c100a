/*
 * Nested progress: each update is scaled by weight and the parent's total, then added to the
 * parent's progress captured at creation.
 */
package app.sync

import org.gallarel.android.sdk.api.session.sync.InitialSyncStep
import timber.log.Timber

class SyncProgress(
    private val initialSyncStep: InitialSyncStep,
    private val total: Int,
    private val parent: SyncProgress?,
    private val weight: Float
) {
    private var progress = 0f
    private val startProgress = parent?.progress ?: 0f
    internal var child: SyncProgress? = null

    fun setProgress(progress: Float) {
        Timber.v("setProgress: $progress / $total")
        this.progress = progress
        // E.g. total 10, progress 5, weight 0.5, parent total 100, start 20 gives parent 45.
        parent?.setProgress(startProgress + weight * parent.total * (progress / total))
    }
}
