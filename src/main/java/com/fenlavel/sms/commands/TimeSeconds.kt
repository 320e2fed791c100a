package com.fenlavel.sms.commands

/**
 * A point in time in seconds since the epoch, with the milliseconds kept as the fraction.
 */
data class TimeSeconds(val value: Double) : Comparable<TimeSeconds> {
    fun toMillis(): Double = value * 1000

    override fun compareTo(other: TimeSeconds): Int = value.compareTo(other.value)

    companion object {
        fun fromMillis(millis: Long) = TimeSeconds(millis / 1000.0)
    }
}
