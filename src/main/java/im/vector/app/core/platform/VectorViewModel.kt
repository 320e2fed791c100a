package im.vector.app.core.platform

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import im.vector.app.core.utils.DataSource
import im.vector.app.core.utils.PublishDataSource

/**
 * Base of the app's view models: a Mavericks view model of state [S] that handles the screen's actions [VA]
 * and sends it one-time events [VE].
 */
abstract class VectorViewModel<S : MavericksState, VA : VectorViewModelAction, VE>(initialState: S) :
        MavericksViewModel<S>(initialState) {

    // Used by the view model to send events to its screen.
    protected val _viewEvents = PublishDataSource<VE>()

    val viewEvents: DataSource<VE> = _viewEvents

    abstract fun handle(action: VA)
}
