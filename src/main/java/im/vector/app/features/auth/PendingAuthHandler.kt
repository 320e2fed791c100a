package im.vector.app.features.auth

import im.vector.app.core.di.ActiveSessionHolder
import org.gallarel.android.sdk.api.Matrix

/**
 * Holds a server action that waits for the user to authenticate again (user-interactive authentication), for the
 * settings that need it (cross-signing, sessions). The SDK has no user-interactive authentication yet, so no
 * caller hands it an action and it has no member.
 */
class PendingAuthHandler(
        private val matrix: Matrix,
        private val activeSessionHolder: ActiveSessionHolder
)
