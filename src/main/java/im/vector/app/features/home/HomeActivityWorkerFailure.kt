package im.vector.app.features.home

import app.analytics.AnalyticsTrackerImpl
import util.addTag

/** Reports the exception of a failed worker, tagged with the worker's name. */
internal fun Pair<String, Exception>.logError() {
    val (key, e) = this
    // The tag is set first so the recorded exception carries the worker name.
    addTag("worker" to key)
    AnalyticsTrackerImpl.recordException(e)
}
