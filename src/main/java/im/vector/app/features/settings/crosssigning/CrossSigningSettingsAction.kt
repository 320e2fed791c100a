package im.vector.app.features.settings.crosssigning

import im.vector.app.core.platform.VectorViewModelAction

/** The cross-signing settings only show its state: no action is asked of them. */
sealed class CrossSigningSettingsAction : VectorViewModelAction
