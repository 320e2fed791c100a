package app.session.params

import org.gallarel.android.sdk.api.auth.data.SessionParams

/**
 * Where the signed-in sessions' params are kept, by session id.
 */
interface SessionParamsStore {
    /**
     * The params of the session [sessionId], or null when none are stored.
     */
    fun get(sessionId: String): SessionParams?
}
