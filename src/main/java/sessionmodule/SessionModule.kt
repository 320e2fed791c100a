package sessionmodule

import javax.inject.Provider
import sessionstate.SessionState

/** The pending graph's session module; only its provider of the [SessionState] is named in the build. */
interface SessionModule {
    /** The graph's provider of the session's state. */
    interface SessionStateProvider : Provider<SessionState>
}
