/*
 * Tracks the current day of year as a state flow that is seeded from the calendar when the
 * receiver is built. The flow is updated when a date-changed broadcast arrives or when
 * refreshDayOfYear is called directly. The timezone flow starts as null.
 */
package app.time

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar

class DateChangedReceiver: BroadcastReceiver() {
    private val dayOfYearState = MutableStateFlow(CurrentDayOfYear(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)))
    val dayOfYearFlow = dayOfYearState.asStateFlow()

    val timezoneFlow = MutableStateFlow<Timezone?>(null).asStateFlow()

    /**
     * Reads the day in the default time zone and publishes a new value only when it differs, for
     * example 59 becoming 60 after midnight.
     */
    fun refreshDayOfYear() {
        val currentCalendar = Calendar.getInstance()
        val dayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)
        if (dayOfYearFlow.value.dayOfYear != dayOfYear) {
            this.dayOfYearState.value = CurrentDayOfYear(dayOfYear)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action == Intent.ACTION_DATE_CHANGED) {
            refreshDayOfYear()
        }
    }
}
