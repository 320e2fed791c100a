/*
 * Exposes notification settings for the single room whose id is bound when the factory creates the
 * store. Writes are handed to SetRoomNotificationStateTask with that id. Reads observe the stored
 * RealmObjectModel rows for the room and map each one to a RoomPushRule.
 */
package app.notifications

import androidx.lifecycle.LiveData
import app.database.RealmObjectModel
import app.livedata.LiveDataMapping
import app.roomnotification.RoomNotificationStateService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.zhuinden.monarchy.Monarchy
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState

internal class RoomNotificationStateStore @AssistedInject constructor(
    @Assisted private val roomId: String,
    private val setRoomNotificationStateTask: SetRoomNotificationStateTask,
    private val monarchy: Monarchy
) : RoomNotificationStateService {

    @AssistedFactory
    interface Factory {
        fun create(roomId: String): RoomNotificationStateStore
    }

    override suspend fun setRoomNotificationState(state: RoomNotificationState) {
        setRoomNotificationStateTask.execute(SetRoomNotificationStateTask.Params(roomId, state))
    }

    /**
     * Emits null when no row for the room yields a rule. The inner map drops rows whose extraction
     * returned null, so the outer map picks the first row that did map.
     */
    override fun getNotificationStateLiveData(): LiveData<RoomPushRule?> =
        LiveDataMapping.map(
            LiveDataMapping.map(
                monarchy.findAllMappedWithChanges(
                    { realm -> realm.where(RealmObjectModel::class.java).equalTo("roomId", roomId) },
                    { entity: RealmObjectModel -> entity.extractRoomPushRule() }
                )
            ) { rules: List<RoomPushRule?> -> rules.filterNotNull() }
        ) { rules: List<RoomPushRule> -> rules.firstOrNull() }
}
