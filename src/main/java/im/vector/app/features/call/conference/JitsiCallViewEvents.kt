package im.vector.app.features.call.conference

import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.features.widgets.WidgetArgs

/** What the conference screen is told to show. */
sealed class JitsiCallViewEvents : VectorViewEvents {
    /** Another conference ([args]) is to be joined while this one runs: the user confirms the switch. */
    data class ConfirmSwitchingConference(val args: WidgetArgs) : JitsiCallViewEvents()
}
