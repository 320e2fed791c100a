package im.vector.app.core.di

import android.content.Context
import app.di3.ActiveSessionDataSource
import helper.SessionHelper
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.crypto.keysrequest.KeyRequestHandler
import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler
import im.vector.app.features.notifications.PushRuleTriggerListener
import im.vector.app.features.session.SessionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.Optional
import service.PushDataParser
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the session open in this process. Opening one (setActiveSession) publishes it to
 * ActiveSessionDataSource and hands it to the app-wide listeners: the session listener, the key
 * request and incoming verification handlers and the push rule listener. Closing it
 * (clearActiveSession) undoes that. When no session is open yet, the last signed-in one is restored
 * on demand (getActiveSessionOrNull), and its sync started unless the caller says otherwise.
 */
@Singleton
class ActiveSessionHolder @Inject internal constructor(
    private val activeSessionDataSource: ActiveSessionDataSource,
    private val keyRequestHandler: KeyRequestHandler,
    private val incomingVerificationRequestHandler: IncomingVerificationRequestHandler,
    private val callManager: WebRtcCallManager,
    private val pushRuleTriggerListener: PushRuleTriggerListener,
    private val sessionListener: SessionListener,
    private val sessionHelper: SessionHelper,
    private val context: Context,
    private val unifiedPushHelper: UnifiedPushHelper,
    private val pushDataParser: PushDataParser,
    private val sessionInitializer: SessionInitializer,
    private val applicationContext: Context,
    private val authenticationService: AuthenticationService,
) {
    private val activeSessionReference = AtomicReference<Session?>()

    fun setActiveSession(session: Session) {
        activeSessionReference.set(session)
        activeSessionDataSource.post(Optional.Value(session))
        session.addListener(sessionListener)
        keyRequestHandler.start(session)
        incomingVerificationRequestHandler.start(session)
        pushRuleTriggerListener.startWithSession(session)
        session.callSignalingService().addCallListener(callManager)
    }

    fun clearActiveSession() {
        val session = activeSessionReference.getAndSet(null) ?: return
        activeSessionDataSource.post(Optional.Empty)
        session.removeListener(sessionListener)
        keyRequestHandler.stop()
        incomingVerificationRequestHandler.stop()
        pushRuleTriggerListener.stop()
        session.callSignalingService().removeCallListener(callManager)
    }

    /**
     * Signs the open (or last stored) session out, at its server too when [signOutFromHomeserver], removes its data and
     * closes it: the next start finds no session and signs in anew.
     */
    suspend fun signOut(signOutFromHomeserver: Boolean) {
        val session = awaitSessionOrNull(startSync = false) ?: return
        session.signOut(signOutFromHomeserver)
        clearActiveSession()
    }

    fun hasActiveSession(): Boolean = activeSessionReference.get() != null

    /** The open session; throws when none is open. */
    fun getActiveSession(): Session {
        return activeSessionReference.get() ?: throw IllegalStateException("You should authenticate before using this")
    }

    /**
     * Returns the open session, or restores the last signed-in one: opens it, makes it the active
     * session and, when [startSync] is set, starts its sync. Null when nobody is signed in.
     */
    fun getActiveSessionOrNull(startSync: Boolean = true): Session? {
        return sessionInitializer.tryInitialize(readCurrentSession = { activeSessionReference.get() }) { session ->
            session.open()
            setActiveSession(session)
            if (startSync) session.syncService().start()
        }
    }

    /** Like getActiveSessionOrNull, off the main thread: restoring reads the session store. */
    suspend fun awaitSessionOrNull(startSync: Boolean = true): Session? = withContext(Dispatchers.IO) {
        getActiveSessionOrNull(startSync)
    }
}
