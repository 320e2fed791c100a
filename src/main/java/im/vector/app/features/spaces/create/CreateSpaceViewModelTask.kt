package im.vector.app.features.spaces.create

import android.net.Uri
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import raw.RawService

/**
 * The space to make: its name, topic, who may join it, its address (public only), the names of its first rooms, its
 * avatar and the e-mail addresses to invite.
 */
data class CreateSpaceTaskParams(
        val spaceName: String,
        val spaceTopic: String?,
        val isPublic: Boolean,
        val spaceAlias: String?,
        val defaultRooms: List<String>,
        val avatarUri: Uri? = null,
        val invitedEmails: List<String> = emptyList()
)

/** The space made and its rooms, in the form's order. */
data class CreateSpaceTaskResult(val spaceId: String, val childIds: List<String>)

/**
 * Makes the space from the creation form, then each of its first rooms (public in a public space), each put in the
 * space as a suggested room; it returns once the sync has brought the space into the session's store (or after 10 s),
 * the space's avatar, if any, uploaded and set by then, and each e-mail address invited to it.
 */
class CreateSpaceViewModelTask(
        private val session: Session,
        @Suppress("unused") private val vectorPreferences: VectorPreferences,
        @Suppress("unused") private val rawService: RawService
) {

    suspend fun execute(params: CreateSpaceTaskParams): CreateSpaceTaskResult {
        val spaceId = session.spaceService().createSpace(params.spaceName, params.spaceTopic, params.isPublic, params.spaceAlias)
        val via = listOf(session.myUserId.substringAfter(':'))
        val childIds = params.defaultRooms.map { name ->
            val preset = if (params.isPublic) CreateRoomPreset.PRESET_PUBLIC_CHAT else CreateRoomPreset.PRESET_PRIVATE_CHAT
            session.roomService().createRoom(CreateRoomParams(name = name, preset = preset)).also { roomId ->
                session.spaceService().addChildren(spaceId, roomId, via, suggested = true)
            }
        }
        // The home screen opens on the space as the session's store holds it: give the sync a while to bring it there.
        withTimeoutOrNull(10_000) { while (session.roomService().getRoomSummary(spaceId) == null) delay(100) }
        params.avatarUri?.let { session.getRoom(spaceId)?.stateService()?.updateAvatar(it, "avatar") }
        params.invitedEmails.forEach { session.getRoom(spaceId)?.membershipService()?.inviteThreePid(ThreePid.Email(it)) }
        return CreateSpaceTaskResult(spaceId, childIds)
    }
}
