package org.gallarel.android.sdk.internal

import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session

/**
 * Holds one session per signed-in account.
 */
interface SessionManager {
    /** The session of [sessionParams], built on the first call and kept for the later ones. */
    fun getOrCreateSession(sessionParams: SessionParams): Session
}
