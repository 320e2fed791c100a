/*
 * Callbacks for initial sync: each step with its total, progress, and completion.
 */
package app.sync

import org.gallarel.android.sdk.api.session.sync.InitialSyncStep

interface InitialSyncListener {

    fun onStep(step: InitialSyncStep, total: Int, progress: Float)

    fun onProgress(progress: Float)

    fun onComplete()
}
