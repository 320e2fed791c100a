/*
 * Declares a task that takes a room id and an event id and returns a list of Events; its params
 * use a shortened toString.
 */
package app.event.task

import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.task.Task

interface RelatedEventsTask : Task<RelatedEventsTask.RelatedEventsParams, List<Event>> {

    data class RelatedEventsParams(val roomId: String, val eventId: String) {

        override fun toString(): String = "Params(roomId=$roomId, eventId=$eventId)"
    }
}
