/*
 * Wraps a day-of-year number in a value type compared by equality.
 */
package app.time

data class CurrentDayOfYear(val dayOfYear: Int)
