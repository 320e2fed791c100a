/*
 * Forwards each new TextFieldState to beeperMessageComposerViewModel.onTextChanged, reaching the
 * view model through the fragment.
 */
package im.vector.app.features.home.room.detail

import app.composer.TextFieldState

internal class BeeperTimelineFragmentSetupComposer1121711111X(
    private val fragment: BeeperTimelineFragment
) : (TextFieldState) -> Unit {
    override fun invoke(newText: TextFieldState) {
        fragment.beeperMessageComposerViewModel.onTextChanged(newText)
    }
}
