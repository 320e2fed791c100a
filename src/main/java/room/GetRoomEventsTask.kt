/*
 * Task contract that returns a list of Event for the room ID given in Params.
 */
package room

import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.task.Task

interface GetRoomEventsTask : Task<GetRoomEventsTask.Params, List<Event>> {
  data class Params(val roomId: String)
}
