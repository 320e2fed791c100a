/*
 * The single action the start screen sends, which makes its view model restore the session.
 */
package im.vector.app.features.start

import im.vector.app.core.platform.VectorViewModelAction

sealed interface StartAppAction : VectorViewModelAction {
    object StartApp : StartAppAction
}
