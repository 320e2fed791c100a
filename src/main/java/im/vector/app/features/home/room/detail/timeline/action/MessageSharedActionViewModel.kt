package im.vector.app.features.home.room.detail.timeline.action

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * The room screen's activity-wide view model through which the message actions sheet hands the chosen action to
 * the timeline.
 */
class MessageSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<EventSharedAction>(extraBufferCapacity = 64)

    fun post(action: EventSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<EventSharedAction> = actions
}
