package im.vector.app.features.home.room.detail

import androidx.activity.result.ActivityResult

/**
 * This callback receives the result from the integration manager.
 */
internal object IntegrationManagerResultCallback : (ActivityResult) -> Unit {
    /**
     * Success and cancellation results are dropped alike, and the result code is never read.
     */
    override fun invoke(result: ActivityResult) {
        // The result is ignored.
    }
}
