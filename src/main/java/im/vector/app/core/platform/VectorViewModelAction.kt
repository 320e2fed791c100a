package im.vector.app.core.platform

/**
 * An action that a screen hands to its view model.
 */
interface VectorViewModelAction
