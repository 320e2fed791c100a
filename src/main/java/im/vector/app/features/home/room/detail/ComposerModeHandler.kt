package im.vector.app.features.home.room.detail

import app.composer.ComposerMode
import app.composer.TimelineAction

/**
 * Updates the composer action based on current mode (edit or regular).
 */
internal class ComposerModeHandler(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(mode: ComposerMode) {
        // Edit mode sets the action to RegularAction(0). Every other mode passes the current text
        // of its own text field.
        fragment.beeperMessageComposerViewModel.setAction(
            when (mode) {
                is ComposerMode.Edit -> TimelineAction.RegularAction()
                else -> TimelineAction.RegularAction(mode.textFieldState.text)
            }
        )
    }
}
