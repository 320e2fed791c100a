package viewstate

import com.airbnb.mvrx.MavericksState

/**
 * The state of the media viewer's view model, which holds none: one shared instance.
 */
object VectorAttachmentViewerState : MavericksState
