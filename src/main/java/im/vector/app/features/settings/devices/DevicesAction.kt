package im.vector.app.features.settings.devices

import im.vector.app.core.platform.VectorViewModelAction

/** The sessions list only shows the sessions: a tapped one opens its own sheet, so no action is asked of it. */
sealed class DevicesAction : VectorViewModelAction
