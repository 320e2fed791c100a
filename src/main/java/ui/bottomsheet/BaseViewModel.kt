package ui.bottomsheet

import com.airbnb.mvrx.MavericksState
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction

/**
 * Base view model for bottom sheets.
 * Subclasses provide their specific state type; actions are ignored.
 */
abstract class BaseViewModel<State : MavericksState>(initialState: State) :
    VectorViewModel<State, VectorViewModelAction, Any>(initialState) {

    /**
     * A no-op, so subclasses only expose state and every action is dropped.
     */
    override fun handle(action: VectorViewModelAction) {}
}
