/*
 * Holds the new room's form as Mavericks state and updates it from CreateRoomActions. Create
 * validates the address of a public room, then creates the room on the server. If a space was
 * current when the view model was made, it links the room into that space as a child, then sets
 * the avatar once the room is in the store. Success or failure ends up in asyncCreateRoomRequest
 * and is also posted as a view event.
 */
package im.vector.app.features.roomdirectory.createroom

import android.net.Uri
import android.os.Parcelable
import app.di3.SpaceStateHandler
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.spaces.manage.EVENT_TYPE_SPACE_CHILD
import im.vector.app.features.spaces.manage.SPACE_CHILD_VIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import raw.RawService

/**
 * Passed under Mavericks.KEY_ARG; initialName may be empty.
 */
@Parcelize
data class CreateRoomArgs(val initialName: String) : Parcelable

/**
 * The new room's form: a public room needs an address (its alias' local part); the room goes into [parentSpaceId]
 * when one is set, with the avatar picked ([avatarUri]), if any.
 */
data class CreateRoomViewState(
        val roomName: String = "",
        val roomTopic: String = "",
        val isPublic: Boolean = false,
        val aliasLocalPart: String = "",
        val aliasError: RoomAliasError? = null,
        val parentSpaceId: String? = null,
        val avatarUri: Uri? = null,
        val asyncCreateRoomRequest: Async<String> = Uninitialized
) : MavericksState {

    /**
     * Only the name is prefilled; every other field starts at its default.
     */
    constructor(args: CreateRoomArgs) : this(roomName = args.initialName)
}

sealed class CreateRoomAction : VectorViewModelAction {
    data class SetName(val name: String) : CreateRoomAction()
    data class SetTopic(val topic: String) : CreateRoomAction()
    data class SetIsPublic(val isPublic: Boolean) : CreateRoomAction()
    data class SetRoomAliasLocalPart(val aliasLocalPart: String) : CreateRoomAction()
    data class SetAvatar(val avatarUri: Uri?) : CreateRoomAction()
    /**
     * The only action with side effects beyond state; the others just copy one field.
     */
    object Create : CreateRoomAction()
}

sealed class CreateRoomViewEvents : VectorViewEvents {
    data class RoomCreated(val roomId: String) : CreateRoomViewEvents()
    data class Failure(val throwable: Throwable) : CreateRoomViewEvents()
}

/**
 * Makes the room on the server as the form says, in the space the user is in, and gives its id.
 */
class CreateRoomViewModel @AssistedInject constructor(
        @Assisted initialState: CreateRoomViewState,
        private val session: Session,
        @Suppress("unused") rawService: RawService,
        spaceStateHandler: SpaceStateHandler,
        @Suppress("unused") analyticsTracker: AnalyticsTracker
) : VectorViewModel<CreateRoomViewState, CreateRoomAction, CreateRoomViewEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<CreateRoomViewModel, CreateRoomViewState> {
        override fun create(initialState: CreateRoomViewState): CreateRoomViewModel
    }

    companion object : MavericksViewModelFactory<CreateRoomViewModel, CreateRoomViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Read once at creation; a later change of space does not affect where the room goes.
         */
        setState { copy(parentSpaceId = spaceStateHandler.getCurrentSpaceId()) }
    }

    override fun handle(action: CreateRoomAction) {
        when (action) {
            is CreateRoomAction.SetName -> setState { copy(roomName = action.name) }
            is CreateRoomAction.SetTopic -> setState { copy(roomTopic = action.topic) }
            is CreateRoomAction.SetIsPublic -> setState { copy(isPublic = action.isPublic, aliasError = null) }
            is CreateRoomAction.SetRoomAliasLocalPart -> setState { copy(aliasLocalPart = action.aliasLocalPart, aliasError = null) }
            is CreateRoomAction.SetAvatar -> setState { copy(avatarUri = action.avatarUri) }
            CreateRoomAction.Create -> createRoom()
        }
    }

    /** Returns once the session's sync has brought the room [roomId] into the store, where the room screen looks it up. */
    suspend fun awaitRoomInStore(roomId: String) = withContext(Dispatchers.IO) {
        // Returns at once if the room is already stored. There is no time limit.
        while (session.getRoom(roomId) == null) delay(100)
    }

    private fun createRoom() = withState { state ->
        if (state.asyncCreateRoomRequest is Loading) return@withState
        // For a public room, "my room" gives INVALID, and "" or "  " gives EMPTY. A private room
        // never gets an alias error.
        val aliasError = when {
            !state.isPublic -> null
            state.aliasLocalPart.isBlank() -> RoomAliasError.EMPTY
            state.aliasLocalPart.any { it.isWhitespace() || it == ':' || it == '#' } -> RoomAliasError.INVALID
            else -> null
        }
        // Written even when null, which clears an error from an earlier attempt.
        setState { copy(aliasError = aliasError) }
        if (aliasError != null) return@withState
        // A blank name or topic becomes null, and the alias is sent only for a public room. params
        // come from the withState snapshot, so edits made after this point are not included.
        val params = CreateRoomParams(
                name = state.roomName.trim().ifEmpty { null },
                topic = state.roomTopic.trim().ifEmpty { null },
                roomAliasName = state.aliasLocalPart.takeIf { state.isPublic },
                preset = if (state.isPublic) CreateRoomPreset.PRESET_PUBLIC_CHAT else CreateRoomPreset.PRESET_PRIVATE_CHAT
        )
        setState { copy(asyncCreateRoomRequest = Loading()) }
        viewModelScope.launch {
            try {
                val roomId = session.roomService().createRoom(params)
                state.parentSpaceId?.let { spaceId ->
                    val via = listOf(session.myUserId.substringAfter(':'))
                    // Sends a space child state event keyed by the new room's id. It is skipped
                    // when the space is not in the store.
                    session.getRoom(spaceId)?.stateService()?.sendStateEvent(EVENT_TYPE_SPACE_CHILD, roomId, mapOf(SPACE_CHILD_VIA to via))
                }
                state.avatarUri?.let {
                    // getRoom returns null until sync stores the room, so the avatar update waits
                    // for it.
                    awaitRoomInStore(roomId)
                    session.getRoom(roomId)?.stateService()?.updateAvatar(it, "avatar")
                }
                setState { copy(asyncCreateRoomRequest = Success(roomId)) }
                _viewEvents.post(CreateRoomViewEvents.RoomCreated(roomId))
            } catch (failure: Throwable) {
                setState { copy(asyncCreateRoomRequest = Fail(failure)) }
                _viewEvents.post(CreateRoomViewEvents.Failure(failure))
            }
        }
    }
}
