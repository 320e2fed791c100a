package im.vector.app.features.home.room.detail

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries [RoomDetailSharedAction]s to the room screen; it lives as long as the activity.
 */
class RoomDetailSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<RoomDetailSharedAction>(extraBufferCapacity = 64)

    fun post(action: RoomDetailSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<RoomDetailSharedAction> = actions
}
