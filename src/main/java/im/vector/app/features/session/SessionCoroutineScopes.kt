package im.vector.app.features.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.gallarel.android.sdk.api.session.Session
import java.util.WeakHashMap

private val scopes = WeakHashMap<Session, CoroutineScope>()

/**
 * A coroutine scope that lives as long as the session: work launched in it outlives the screen that
 * started it. One scope per session, made on first use.
 */
val Session.coroutineScope: CoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    }
