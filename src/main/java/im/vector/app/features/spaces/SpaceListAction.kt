package im.vector.app.features.spaces

import app.space.SpaceSummary
import im.vector.app.core.platform.VectorViewModelAction

sealed class SpaceListAction : VectorViewModelAction {
    /** Selects [spaceSummary] (the inbox when null); [isSubSpace] tells that it was picked inside another space. */
    data class SelectSpace(val spaceSummary: SpaceSummary?, val isSubSpace: Boolean) : SpaceListAction()
}
