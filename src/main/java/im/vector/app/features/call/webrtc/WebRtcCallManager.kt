package im.vector.app.features.call.webrtc

import android.content.Context
import app.di3.ActiveSessionDataSource
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The calls of the session open in this process. What a call can reach depends on the server: the
 * third-party protocols it bridges are asked for once per session, when a screen that offers calls
 * comes up (checkForProtocolsSupportIfNeeded), and kept in supportedProtocols.
 */
@Singleton
class WebRtcCallManager @Inject constructor(
    private val context: Context,
    private val activeSessionDataSource: ActiveSessionDataSource,
    private val analyticsTracker: AnalyticsTracker,
    private val unifiedPushHelper: UnifiedPushHelper,
    private val voipConfig: VoipConfig,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The session whose protocols are known or being asked for. */
    private var checkedSession: Session? = null

    /** The third-party protocols that the current session's server bridges; empty until known. */
    var supportedProtocols: Set<String> = emptySet()
        private set

    /** Asks the server of the open session for its protocols, unless that session was asked already. */
    fun checkForProtocolsSupportIfNeeded() {
        val session = activeSessionDataSource.currentValue.value() ?: return
        if (session === checkedSession) return
        checkedSession = session
        supportedProtocols = emptySet()
        scope.launch {
            try {
                val protocols = session.thirdPartyService().getThirdPartyProtocols()
                if (checkedSession === session) supportedProtocols = protocols
            } catch (failure: Exception) {
                Timber.w(failure, "Could not get the third-party protocols")
                // Asked again on the next check.
                if (checkedSession === session) checkedSession = null
            }
        }
    }
}
