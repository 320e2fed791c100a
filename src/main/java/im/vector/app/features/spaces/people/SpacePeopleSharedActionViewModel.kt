package im.vector.app.features.spaces.people

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * What the space's people page asks of its activity.
 */
sealed class SpacePeopleSharedAction {
    data class NavigateToUser(val userId: String, val spaceId: String) : SpacePeopleSharedAction()
}

/**
 * Carries the people page's requests to its activity; it lives as long as the activity.
 */
class SpacePeopleSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<SpacePeopleSharedAction>(extraBufferCapacity = 64)

    fun post(action: SpacePeopleSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<SpacePeopleSharedAction> = actions
}
