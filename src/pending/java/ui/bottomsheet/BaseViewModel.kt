package ui.bottomsheet

import ui.platform.StateViewModel
import ui.platform.ViewModelAction
import ui.state.ViewState

/**
 * Base view model for bottom sheets.
 * Subclasses provide their specific state type; actions are ignored.
 */
abstract class BaseViewModel<State : ViewState>(initialState: State) :
    StateViewModel<State, ViewModelAction, Any>(initialState) {

    /**
     * A no-op, so subclasses only expose state and every action is dropped.
     */
    override fun handle(action: ViewModelAction) {}
}
