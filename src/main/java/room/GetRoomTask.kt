/*
 * Task contract that resolves a room ID or alias, given in Params, to a RoomSummary.
 */
package room

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.internal.task.Task

interface GetRoomTask : Task<GetRoomTask.Params, RoomSummary> {
  data class Params(val roomIdOrAlias: String)
}
