package im.vector.app.core.ui.views.notification

import im.vector.app.core.ui.views.NotificationAreaView

/**
 * What the notice in place of the room's composer shows: [NotificationAreaView]'s state, under the name
 * `SetupComposerContent` gives it.
 */
typealias NotificationAreaState = NotificationAreaView.State
