package im.vector.app.features.roomprofile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Carries the profile screen's requests to open another page to the room profile activity; it lives as long as
 * the activity.
 */
class RoomProfileSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<RoomProfileSharedAction>(extraBufferCapacity = 64)

    fun post(action: RoomProfileSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<RoomProfileSharedAction> = actions
}
