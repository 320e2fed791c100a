package im.vector.app.features.auth

import im.vector.app.core.di.ActiveSessionHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import org.gallarel.android.sdk.api.Matrix

/**
 * Holds a server action that waits for the user to authenticate again (user-interactive authentication), for the
 * screens that need it: [pendingAuth] is the server's authentication session, [uiaContinuation] takes the `auth` the
 * action goes on with, once the user has given their password again ([passwordAuthDone]) or gave up ([reAuthCancelled]).
 */
class PendingAuthHandler(
        private val matrix: Matrix,
        private val activeSessionHolder: ActiveSessionHolder
) {
    var pendingAuth: String? = null
    var uiaContinuation: CompletableDeferred<Map<String, Any>>? = null

    /** Goes on with the pending action, the signed-in user proven by [password] ("m.login.password"). */
    fun passwordAuthDone(password: String) {
        val session = pendingAuth ?: return
        val userId = activeSessionHolder.getActiveSession().myUserId
        uiaContinuation?.complete(mapOf("type" to "m.login.password", "identifier" to mapOf("type" to "m.id.user", "user" to userId),
                "password" to password, "session" to session))
        pendingAuth = null
    }

    /** Gives the pending action up. */
    fun reAuthCancelled() {
        uiaContinuation?.completeExceptionally(CancellationException("Authentication cancelled"))
        pendingAuth = null
    }
}
