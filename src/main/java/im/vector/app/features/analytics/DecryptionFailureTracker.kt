package im.vector.app.features.analytics

import app.time.Clock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Follows messages that could not be decrypted, to report them to the analytics.
 */
@Singleton
class DecryptionFailureTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val clock: Clock,
)
