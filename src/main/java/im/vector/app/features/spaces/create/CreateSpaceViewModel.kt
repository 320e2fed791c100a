/*
 * Drives the space creation form. Each action either stores a field in CreateSpaceState or moves
 * the step and posts the matching navigation event. Steps advance through goTo, and back
 * navigation walks the same graph in reverse. Creation reads one snapshot of the state and builds
 * CreateSpaceTaskParams from it. It then marks creationResult Loading, runs the task in
 * viewModelScope, and reports success or the described error through events.
 */
package im.vector.app.features.spaces.create

import app.errors.ErrorDescriber
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * The space creation flow: public spaces go type, details, first rooms; private ones type, details, who it is for,
 * then (with teammates) first rooms and email invites; the last step makes the space with [CreateSpaceViewModelTask].
 */
class CreateSpaceViewModel(
        initialState: CreateSpaceState,
        @Suppress("unused") private val session: Session,
        private val stringProvider: StringProvider,
        private val createSpaceViewModelTask: CreateSpaceViewModelTask,
        private val errorFormatter: ErrorDescriber,
        @Suppress("unused") private val analyticsTracker: AnalyticsTracker
) : VectorViewModel<CreateSpaceState, CreateSpaceAction, CreateSpaceEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<CreateSpaceViewModel, CreateSpaceState> {
        override fun create(initialState: CreateSpaceState): CreateSpaceViewModel
    }

    companion object : MavericksViewModelFactory<CreateSpaceViewModel, CreateSpaceState> by hiltMavericksViewModelFactory()

    /**
     * Field edits only copy the value into state; the Next and back actions choose the next step
     * from spaceType, spaceTopology and the current step. Room names and emails are keyed by field
     * position, so a second edit of field 1 replaces the first entry rather than adding one.
     */
    override fun handle(action: CreateSpaceAction) {
        when (action) {
            is CreateSpaceAction.SetRoomType -> {
                setState { copy(spaceType = action.type, step = CreateSpaceState.Step.SetDetails) }
                _viewEvents.post(CreateSpaceEvents.NavigateToDetails)
            }
            is CreateSpaceAction.NameChanged -> setState { copy(name = action.name, nameInlineError = null) }
            is CreateSpaceAction.TopicChanged -> setState { copy(topic = action.topic) }
            is CreateSpaceAction.SpaceAliasChanged -> setState { copy(aliasLocalPart = action.aliasLocalPart) }
            is CreateSpaceAction.SetAvatar -> setState { copy(avatarUri = action.uri) }
            is CreateSpaceAction.DefaultRoomNameChanged -> setState { copy(defaultRooms = defaultRooms + (action.index to action.name)) }
            is CreateSpaceAction.EmailInviteChanged -> setState { copy(emailInvites = emailInvites + (action.index to action.email)) }
            is CreateSpaceAction.SetSpaceTopology -> handleSetTopology(action.topology)
            CreateSpaceAction.OnBackPressed -> handleBackNavigation()
            CreateSpaceAction.NextFromDetails -> handleNextFromDetails()
            // A public space has no e-mail step, so finishing its rooms creates it. A private
            // space reaches AddRooms only with teammates, and goes on to the e-mail invites.
            CreateSpaceAction.NextFromDefaultRooms -> withState { state ->
                if (state.spaceType == SpaceType.Public) createSpace() else goTo(CreateSpaceState.Step.AddEmailsOrInvites, CreateSpaceEvents.NavigateToAdd3Pid)
            }
            // The step is still AddEmailsOrInvites when createSpace runs, and that is what makes
            // it send the e-mails.
            CreateSpaceAction.NextFrom3PidInvites -> createSpace()
        }
    }

    /**
     * The step is stored before the event is posted, so the back handler, which branches on the
     * stored step, matches the screen shown.
     */
    private fun goTo(step: CreateSpaceState.Step, event: CreateSpaceEvents) {
        setState { copy(step = step) }
        _viewEvents.post(event)
    }

    /**
     * A null, empty or whitespace-only name such as "   " sets the inline error and keeps the user
     * on this step until a NameChanged clears it.
     */
    private fun handleNextFromDetails() = withState { state ->
        if (state.name.isNullOrBlank()) {
            setState { copy(nameInlineError = stringProvider.getString(R.string.create_space_error_empty_field_space_name)) }
        } else if (state.spaceType == SpaceType.Public) {
            goTo(CreateSpaceState.Step.AddRooms, CreateSpaceEvents.NavigateToAddRooms)
        } else {
            goTo(CreateSpaceState.Step.ChoosePrivateType, CreateSpaceEvents.NavigateToChoosePrivateType)
        }
    }

    /**
     * The topology is stored first because createSpace reads it. For JustMe it drops the room
     * names, and it hands the topology to FinishSuccess.
     */
    private fun handleSetTopology(topology: SpaceTopology) {
        setState { copy(spaceTopology = topology) }
        when (topology) {
            // Just for the user: the space is made now, its rooms picked from the user's own afterwards.
            SpaceTopology.JustMe -> createSpace()
            SpaceTopology.MeAndTeammates -> goTo(CreateSpaceState.Step.AddRooms, CreateSpaceEvents.NavigateToAddRooms)
        }
    }

    /**
     * While creation runs, the press is swallowed. From AddRooms the way back depends on the type,
     * since a private space reached it through ChoosePrivateType.
     */
    private fun handleBackNavigation() = withState { state ->
        if (state.creationResult is Loading) return@withState
        when (state.step) {
            CreateSpaceState.Step.ChooseType -> _viewEvents.post(CreateSpaceEvents.Dismiss)
            CreateSpaceState.Step.SetDetails -> goTo(CreateSpaceState.Step.ChooseType, CreateSpaceEvents.NavigateToChooseType)
            CreateSpaceState.Step.AddRooms -> if (state.spaceType == SpaceType.Public) {
                goTo(CreateSpaceState.Step.SetDetails, CreateSpaceEvents.NavigateToDetails)
            } else {
                goTo(CreateSpaceState.Step.ChoosePrivateType, CreateSpaceEvents.NavigateToChoosePrivateType)
            }
            CreateSpaceState.Step.ChoosePrivateType -> goTo(CreateSpaceState.Step.SetDetails, CreateSpaceEvents.NavigateToDetails)
            CreateSpaceState.Step.AddEmailsOrInvites -> goTo(CreateSpaceState.Step.AddRooms, CreateSpaceEvents.NavigateToAddRooms)
        }
    }

    /**
     * The Loading check stops a second tap from starting a second creation. For example,
     * defaultRooms {2 to "", 0 to " General ", 1 to null} sorts by position and becomes
     * ["General"]. A blank topic or alias becomes null.
     */
    private fun createSpace() = withState { state ->
        if (state.creationResult is Loading) return@withState
        val params = CreateSpaceTaskParams(
                spaceName = state.name.orEmpty().trim(),
                spaceTopic = state.topic?.trim()?.ifEmpty { null },
                isPublic = state.spaceType == SpaceType.Public,
                spaceAlias = state.aliasLocalPart?.trim()?.ifEmpty { null },
                defaultRooms = state.defaultRooms.toSortedMap().values.mapNotNull { it?.trim()?.ifEmpty { null } }
                        .takeIf { state.spaceTopology != SpaceTopology.JustMe }.orEmpty(),
                avatarUri = state.avatarUri,
                // Sent only when the space is made from the e-mail step (a private space with teammates).
                invitedEmails = state.emailInvites.toSortedMap().values.mapNotNull { it.trim().ifEmpty { null } }
                        .takeIf { state.step == CreateSpaceState.Step.AddEmailsOrInvites }.orEmpty()
        )
        // Set before the coroutine starts, so a repeated Next or a back press sees Loading and
        // returns.
        setState { copy(creationResult = Loading()) }
        _viewEvents.post(CreateSpaceEvents.ShowModalLoading(null))
        viewModelScope.launch {
            try {
                val result = createSpaceViewModelTask.execute(params)
                setState { copy(creationResult = Success(result.spaceId)) }
                _viewEvents.post(CreateSpaceEvents.HideModalLoading)
                // The first child id is the room from the lowest filled field. It is null when no
                // room was made, as for JustMe or all-blank names.
                _viewEvents.post(CreateSpaceEvents.FinishSuccess(result.spaceId, result.childIds.firstOrNull(), state.spaceTopology))
            } catch (failure: Throwable) {
                // Fail replaces Loading, so back works again and a further Next may retry
                // creation.
                setState { copy(creationResult = Fail(failure)) }
                _viewEvents.post(CreateSpaceEvents.HideModalLoading)
                _viewEvents.post(CreateSpaceEvents.ShowModalError(errorFormatter.describe(failure)))
            }
        }
    }
}
