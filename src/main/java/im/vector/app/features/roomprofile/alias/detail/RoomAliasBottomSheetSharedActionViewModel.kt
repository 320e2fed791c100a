package im.vector.app.features.roomprofile.alias.detail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Carries the address sheet's choices to the room's addresses screen; it lives as long as the activity.
 */
class RoomAliasBottomSheetSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<RoomAliasBottomSheetSharedAction>(extraBufferCapacity = 64)

    fun post(action: RoomAliasBottomSheetSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<RoomAliasBottomSheetSharedAction> = actions
}
