package ui.bottomsheet

import com.airbnb.mvrx.MavericksState

/**
 * Base state class for bottom sheet view models.
 */
abstract class BaseState : MavericksState
