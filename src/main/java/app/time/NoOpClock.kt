package app.time

import javax.inject.Inject

/**
 * The system clock as it is, with nothing added: the Clock the app's graph hands out.
 */
class NoOpClock @Inject constructor() : Clock {
    override fun epochMillis(): Long = System.currentTimeMillis()
}
