package im.vector.app.features.roomprofile.settings.historyvisibility

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Carries the history visibility picked in its sheet to the screen that opened it; it lives as long as the activity.
 */
class RoomHistoryVisibilitySharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<RoomHistoryVisibilityRadioAction>(extraBufferCapacity = 64)

    fun post(action: RoomHistoryVisibilityRadioAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<RoomHistoryVisibilityRadioAction> = actions
}
