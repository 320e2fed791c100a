package im.vector.app.features.start

import im.vector.app.core.platform.VectorViewEvents

sealed interface StartAppViewEvent : VectorViewEvents {
    /** Restoring the session takes a while: keep the process in the foreground meanwhile. */
    object StartForegroundService : StartAppViewEvent

    /** The session, if there is one, is restored; the app can show its first screen. */
    object AppStarted : StartAppViewEvent
}
