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

    /** The params of the session signed in last, or null when none are stored. */
    fun getLast(): SessionParams?

    /** Keeps the params of a newly signed-in session. */
    suspend fun save(sessionParams: SessionParams)

    /** Forgets the params of the signed-out session [sessionId]. */
    suspend fun delete(sessionId: String)
}
