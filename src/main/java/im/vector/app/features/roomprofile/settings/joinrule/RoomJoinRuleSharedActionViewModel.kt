package im.vector.app.features.roomprofile.settings.joinrule

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Carries the join rule picked in its sheet to the screen that opened it; it lives as long as the activity.
 */
class RoomJoinRuleSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<RoomJoinRuleRadioAction>(extraBufferCapacity = 64)

    fun post(action: RoomJoinRuleRadioAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<RoomJoinRuleRadioAction> = actions
}
