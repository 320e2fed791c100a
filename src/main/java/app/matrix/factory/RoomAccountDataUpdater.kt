/*
 * Serves one room's account data: Dagger assisted injection takes the room id from Factory.create
 * and injects the data source and update task. Reads go to the data source and writes go to the
 * task, both tied to that room id.
 */
package app.matrix.factory

import accountdata.RoomAccountDataEvent
import accountdata.RoomAccountDataService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource

class RoomAccountDataUpdater @AssistedInject constructor(
    @Assisted private val roomId: String,
    private val dataSource: RoomAccountDataDataSource,
    private val updateRoomAccountDataTask: UpdateRoomAccountDataTask
) : RoomAccountDataService {

    /**
     * Asks only for the single type im.vector.is_virtual_room and returns the first match, or null
     * when the room has none.
     */
    override fun getVirtualRoomState(): RoomAccountDataEvent? = dataSource.getAccountDataEvents(
        roomId,
        setOf("im.vector.is_virtual_room")
    ).firstOrNull()

    override suspend fun updateAccountData(type: String, content: Map<String, Any>) {
        updateRoomAccountDataTask.execute(UpdateRoomAccountDataTask.Params(roomId, type, content))
    }

    @AssistedFactory
    interface Factory {
        fun create(roomId: String): RoomAccountDataUpdater
    }
}
