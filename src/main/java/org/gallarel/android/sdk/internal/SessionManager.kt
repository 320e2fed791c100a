package org.gallarel.android.sdk.internal

import app.di4.SdkComponent
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session

/**
 * Holds one session per signed-in account.
 */
interface SessionManager {
    /** The session of [sessionParams], built on the first call and kept for the later ones with the same access token. */
    fun getOrCreateSession(sessionParams: SessionParams): Session

    /** What the session [sessionId] gives its workers, or null when no signed-in account has that session. */
    fun sessionComponent(sessionId: String): SdkComponent?
}
