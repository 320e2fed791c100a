package im.vector.app.features.location.live.map

import im.vector.app.core.platform.VectorViewModelAction

sealed class LiveLocationMapAction : VectorViewModelAction {
    /** The user stops sharing their live location in the room. */
    object StopSharing : LiveLocationMapAction()
}
