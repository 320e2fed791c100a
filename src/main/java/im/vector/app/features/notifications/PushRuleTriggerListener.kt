package im.vector.app.features.notifications

import im.vector.app.core.extensions.getSpaceSummary
import im.vector.app.features.notifications.v2.BeeperNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.pushrules.PushEvents
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.Session
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class PushRuleTriggerListener(
    private val beeperNotifier: BeeperNotifier,
) : PushRuleService.PushRuleListener {

    private var session: Session? = null
    private val scope = CoroutineScope(SupervisorJob())

    override fun onEvents(pushEvents: PushEvents) {
        scope.launch {
            // The field is read once into a local, so a concurrent stop() clearing it cannot
            // change the session between the null check and the filter.
            val activeSession = session
            if (activeSession == null) {
                Timber.e("Called without active session")
                return@launch
            }
            // Rooms with no space summary are dropped as well, since null does not equal false.
            val roomIds = pushEvents.roomIds
                .filter { activeSession.getSpaceSummary(it)?.hasUnreadMessages == false }
                .toTypedArray()
            beeperNotifier.onRoomRead(*roomIds)
        }
    }

    fun startWithSession(session: Session) {
        // The previous session is stopped first, so this listener does not stay registered on that
        // session's push rule service.
        if (this.session != null) {
            stop()
        }
        this.session = session
        session.pushRuleService().addPushRuleListener(this)
    }

    fun stop() {
        scope.coroutineContext.cancel(CancellationException("PushRuleTriggerListener stopping"))
        session?.pushRuleService()?.removePushRuleListener(this)
        session = null
    }
}
