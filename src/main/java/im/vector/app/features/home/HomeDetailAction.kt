package im.vector.app.features.home

import im.vector.app.core.platform.VectorViewModelAction

/**
 * Actions of the home screen's view model; the screen sends none yet.
 */
interface HomeDetailAction : VectorViewModelAction
