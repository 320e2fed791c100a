package im.vector.app.features.spaces

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * What the space preview's page asks of its activity.
 */
sealed class SpacePreviewSharedAction {
    object DismissAction : SpacePreviewSharedAction()
    object ShowModalLoading : SpacePreviewSharedAction()
    object HideModalLoading : SpacePreviewSharedAction()
    data class ShowErrorMessage(val error: String) : SpacePreviewSharedAction()
}

/**
 * Carries the space preview's page requests to its activity; it lives as long as the activity.
 */
class SpacePreviewSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<SpacePreviewSharedAction>(extraBufferCapacity = 64)

    fun post(action: SpacePreviewSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<SpacePreviewSharedAction> = actions
}
