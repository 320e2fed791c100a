/*
 * Maps the composer's current mode to a RegularAction on the composer view model, so each mode
 * change replaces the view model's action.
 */
package im.vector.app.features.home.room.detail

import app.composer.ComposerMode
import app.composer.TimelineAction
import kotlin.jvm.internal.Lambda

class ComposerModeLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(1),
        (ComposerMode) -> Unit {

    override fun invoke(composerMode: ComposerMode) {
        fragment.beeperMessageComposerViewModel.setAction(
                when (composerMode) {
                    is ComposerMode.Edit -> {
                        // Edit mode gets a RegularAction with no text argument.
                        TimelineAction.RegularAction()
                    }

                    else -> {
                        // Every other mode passes along the text currently in its text field.
                        TimelineAction.RegularAction(composerMode.textFieldState.text)
                    }
                },
        )
    }
}
