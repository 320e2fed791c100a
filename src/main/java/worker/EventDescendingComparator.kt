package worker

import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * Compares events in descending order.
 */
class EventDescendingComparator : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val event1 = o1 as Event
        val event2 = o2 as Event
        // The arguments are swapped for descending order, so a null originServerTs sorts last.
        return compareValues(event2.originServerTs, event1.originServerTs)
    }
}
