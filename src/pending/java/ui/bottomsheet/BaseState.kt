package ui.bottomsheet

import ui.state.ViewState

/**
 * Base state class for bottom sheet view models.
 */
abstract class BaseState : ViewState
