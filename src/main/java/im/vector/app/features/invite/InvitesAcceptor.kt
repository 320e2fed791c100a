/*
 * Joins the rooms the user is already invited to, but only if AutoAcceptInvites is enabled when
 * this singleton is built. init starts one collection of the active-session stream on an IO scope.
 * For each session emitted, it queries the room summaries with an INVITE membership and joins each
 * room, logging any join that fails and moving on. The flag is read only once, so a later change
 * has no effect on this instance.
 */
package im.vector.app.features.invite

import app.di3.ActiveSessionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Created with the application: while [AutoAcceptInvites] allows it, joins the rooms each session
 * that opens is invited to.
 */
@Singleton
class InvitesAcceptor @Inject constructor(
        private val sessionDataSource: ActiveSessionDataSource,
        private val autoAcceptInvites: AutoAcceptInvites,
) {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and nothing here cancels
     * the scope, so the collection lasts as long as the instance.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        if (autoAcceptInvites.isEnabled) {
            scope.launch {
                sessionDataSource.stream().collect { optionalSession ->
                    val session = optionalSession.value() ?: return@collect
                    val roomService = session.roomService()
                    // Only invites known when a session is emitted are joined; later invites wait
                    // until the stream emits again.
                    roomService.getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.INVITE) }).forEach {
                        try {
                            roomService.joinRoom(it.roomId)
                        } catch (failure: Throwable) {
                            Timber.e(failure, "Failed to accept the invite to ${it.roomId}")
                        }
                    }
                }
            }
        }
    }
}
