package im.vector.app.features.settings.devices.v2.list

import app.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A session is inactive when it was last seen [SESSION_INACTIVE_THRESHOLD_DAYS] days ago or earlier. A session
 * never seen is not called inactive.
 */
class CheckIfSessionIsInactiveUseCase @Inject constructor(
        private val clock: Clock
) {

    fun execute(lastSeenTsMillis: Long?): Boolean {
        lastSeenTsMillis ?: return false
        val diffMillis = clock.epochMillis() - lastSeenTsMillis
        return diffMillis >= TimeUnit.DAYS.toMillis(SESSION_INACTIVE_THRESHOLD_DAYS)
    }

    companion object {
        const val SESSION_INACTIVE_THRESHOLD_DAYS = 90L
    }
}
