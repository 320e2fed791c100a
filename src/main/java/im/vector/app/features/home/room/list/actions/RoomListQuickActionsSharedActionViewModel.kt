package im.vector.app.features.home.room.list.actions

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the quick actions sheet's choices to the room list; it lives as long as the activity.
 */
class RoomListQuickActionsSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<RoomListQuickActionsSharedAction>(extraBufferCapacity = 64)

    fun post(action: RoomListQuickActionsSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<RoomListQuickActionsSharedAction> = actions
}
