/*
 * Keeps the room's published addresses in one canonical alias state event, made of a main alias
 * and a list of alternatives, and resends that whole event on every change. init reads the current
 * event, then starts loading the local addresses from the alias service. Published changes go
 * through update and local ones through changeLocalAliases. Both set updateState to Loading, then
 * Success or Fail.
 */
package im.vector.app.features.roomprofile.alias

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.roomdirectory.createroom.RoomAliasError
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Reads the room's published addresses from its canonical alias event and changes them by sending that event
 * again: publishing an address, removing one, choosing the main one. The room's local addresses come from its server's
 * directory, where one is added or deleted.
 */
class RoomAliasViewModel(
        initialState: RoomAliasViewState,
        private val session: Session
) : VectorViewModel<RoomAliasViewState, RoomAliasAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomAliasViewModel, RoomAliasViewState> {
        override fun create(initialState: RoomAliasViewState): RoomAliasViewModel
    }

    companion object : MavericksViewModelFactory<RoomAliasViewModel, RoomAliasViewState> by hiltMavericksViewModelFactory() {
        private const val EVENT_TYPE_CANONICAL_ALIAS = "m.room.canonical_alias"
        private const val KEY_ALIAS = "alias"
        private const val KEY_ALT_ALIASES = "alt_aliases"
        /**
         * Requires a leading #, a local part with no spaces or colons, a colon, then a non-empty
         * part with no spaces. "#lobby:host" passes; "lobby:host" and "#a b:host" fail.
         */
        private val ALIAS_REGEX = Regex("^#[^\\s:]+:\\S+$")
    }

    /**
     * Null for an unknown room. update then returns at once, and local changes reach Success
     * without calling the service.
     */
    private val room = session.getRoom(initialState.roomId)

    init {
        // Only the event with an empty or null state key counts. A non-string alias or non-string
        // alt_aliases entries are dropped, and no event gives no main address and an empty list.
        val content = room?.stateService()?.getStateEvents(setOf(EVENT_TYPE_CANONICAL_ALIAS))
                ?.firstOrNull { it.stateKey.isNullOrEmpty() }
                ?.content
        setState {
            copy(
                    roomSummary = room?.roomSummary()?.let { Success(it) } ?: roomSummary,
                    canonicalAlias = content?.get(KEY_ALIAS) as? String,
                    alternativeAliases = (content?.get(KEY_ALT_ALIASES) as? List<*>).orEmpty().filterIsInstance<String>()
            )
        }
        fetchLocalAliases()
    }

    private fun fetchLocalAliases() {
        viewModelScope.launch {
            try {
                // Stored sorted. A failure lands in updateState, the same slot the changes use.
                room?.aliasService()?.getRoomAliases()?.let { setState { copy(localAliases = it.sorted()) } }
            } catch (failure: Throwable) {
                setState { copy(updateState = Fail(failure)) }
            }
        }
    }

    /** Runs [action] on the room's local addresses, then reads them again. */
    private fun changeLocalAliases(onSuccess: RoomAliasViewState.() -> RoomAliasViewState = { this }, action: suspend () -> Unit) {
        setState { copy(updateState = Loading()) }
        viewModelScope.launch {
            try {
                action()
                // onSuccess runs after Success is set, e.g. to clear the add field. The local list
                // is then fetched again rather than patched.
                setState { copy(updateState = Success(Unit)).onSuccess() }
                fetchLocalAliases()
            } catch (failure: Throwable) {
                setState { copy(updateState = Fail(failure)) }
            }
        }
    }

    /**
     * Unpublishing the main address also clears it: with main "#a" and alternatives ["#b"],
     * unpublishing "#a" sends no alias and ["#b"].
     */
    override fun handle(action: RoomAliasAction) {
        when (action) {
            is RoomAliasAction.SetNewAlias -> setState { copy(newAlias = action.alias, newAliasError = null) }
            RoomAliasAction.PublishNewAlias -> publishNewAlias()
            is RoomAliasAction.PublishAlias -> withState { state ->
                if (action.alias !in state.alternativeAliases) update(state.canonicalAlias, state.alternativeAliases + action.alias)
            }
            is RoomAliasAction.UnpublishAlias -> withState { state ->
                update(state.canonicalAlias?.takeIf { it != action.alias }, state.alternativeAliases - action.alias)
            }
            is RoomAliasAction.SetCanonicalAlias -> withState { state ->
                // The former main address stays published.
                val alternativeAliases = listOfNotNull(state.canonicalAlias).filter { it != action.alias && it !in state.alternativeAliases } +
                        state.alternativeAliases.filter { it != action.alias }
                // E.g. main "#a" with ["#b","#c"]: choosing "#b" sends main "#b" with ["#a","#c"],
                // while clearing it sends no main and ["#a","#b","#c"].
                update(action.alias, alternativeAliases)
            }
            is RoomAliasAction.SetNewLocalAlias -> setState { copy(newLocalAlias = action.aliasLocalPart) }
            RoomAliasAction.AddLocalAlias -> withState { state ->
                val localPart = state.newLocalAlias.trim()
                // Blank input is ignored. The trimmed local part goes to addAlias, and the field
                // clears only on success.
                if (localPart.isNotEmpty()) changeLocalAliases({ copy(newLocalAlias = "") }) { room?.aliasService()?.addAlias(localPart) }
            }
            is RoomAliasAction.RemoveLocalAlias -> changeLocalAliases { room?.aliasService()?.deleteAlias(action.alias) }
        }
    }

    private fun publishNewAlias() = withState { state ->
        val alias = state.newAlias.trim()
        // EMPTY is checked first, so a blank field never shows the format error.
        val error = when {
            alias.isEmpty() -> RoomAliasError.EMPTY
            !ALIAS_REGEX.matches(alias) -> RoomAliasError.INVALID
            else -> null
        }
        if (error != null) {
            setState { copy(newAliasError = error) }
        } else {
            // An address already listed is appended again, but distinct() in update keeps one
            // copy.
            update(state.canonicalAlias, state.alternativeAliases + alias) { copy(newAlias = "") }
        }
    }

    private fun update(canonicalAlias: String?, alternativeAliases: List<String>, onSuccess: RoomAliasViewState.() -> RoomAliasViewState = { this }) {
        val room = room ?: return
        // alias is left out without a main address, and alt_aliases when the list is empty.
        val content = buildMap<String, Any> {
            canonicalAlias?.let { put(KEY_ALIAS, it) }
            if (alternativeAliases.isNotEmpty()) put(KEY_ALT_ALIASES, alternativeAliases.distinct())
        }
        setState { copy(updateState = Loading()) }
        viewModelScope.launch {
            try {
                room.stateService().sendStateEvent(EVENT_TYPE_CANONICAL_ALIAS, "", content)
                setState {
                    // Local state changes only after the send succeeds, using the same
                    // deduplicated list that was sent.
                    copy(canonicalAlias = canonicalAlias, alternativeAliases = alternativeAliases.distinct(), updateState = Success(Unit)).onSuccess()
                }
            } catch (failure: Throwable) {
                setState { copy(updateState = Fail(failure)) }
            }
        }
    }
}
