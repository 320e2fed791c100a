package im.vector.app.features.createdirect

import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import raw.RawService

/**
 * Finds the direct chat with a user, for the member profile and the matrix.to sheet, and starts one when there is none.
 */
class DirectRoomHelper(
        private val rawService: RawService,
        private val session: Session,
        private val analyticsTracker: AnalyticsTracker,
        private val vectorPreferences: VectorPreferences
) {

    /** The joined direct chat that [otherUserId] is in or invited to, or null when there is none. */
    fun getExistingDirectRoomId(otherUserId: String): String? =
            session.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                    .filter { it.isDirect }
                    .firstOrNull { summary ->
                        session.getRoom(summary.roomId)?.membershipService()?.getRoomMember(otherUserId)?.membership in Membership.activeMemberships()
                    }
                    ?.roomId

    /**
     * The direct chat with [otherUserId]: the existing one, else a new one made with them invited and marked direct, given
     * once the session's sync has brought it into the store, where the room screen looks it up.
     */
    suspend fun ensureDMExists(otherUserId: String): String = getExistingDirectRoomId(otherUserId) ?: session.roomService().createRoom(
            CreateRoomParams(preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT, invitedUserIds = listOf(otherUserId), isDirect = true))
            .also { roomId -> withContext(Dispatchers.IO) { while (session.getRoom(roomId) == null) delay(100) } }
}
