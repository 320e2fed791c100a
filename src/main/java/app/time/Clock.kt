package app.time

/**
 * Source of the current time, so that time-dependent code can be given another one.
 */
interface Clock {
    /** Milliseconds since the epoch. */
    fun epochMillis(): Long
}
