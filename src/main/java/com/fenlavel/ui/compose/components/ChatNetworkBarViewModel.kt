package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.SpaceStateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import app.chat.ui.ChatNetworkItem
import com.fenlavel.bridge.Bridge
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import org.gallarel.android.sdk.api.session.Session

/**
 * The home screen's chat network bar: which network (space) is selected, and whether the user dismissed the bar; the
 * chat networks of the user's rooms (each as its pseudo-space, "!_beeper_" and the bridge's network) with their unread
 * counts, read from the session's store at the start and after each sync; whether the sidebar is pinned.
 */
class ChatNetworkBarViewModel(
        context: Context,
        spaceStateHandler: SpaceStateHandler,
        session: Session
) : ViewModel() {

    data class ViewState(
            val selectedNetworkId: String? = null,
            val isVisible: Boolean = true,
            val networks: List<ChatNetworkItem> = emptyList(),
            val unreadCounts: Map<String, Int> = emptyMap(),
            val isEnabled: Boolean = false
    ) {
        fun isEmpty() = networks.isEmpty()
    }

    val sidebarPreferences = SidebarPreferences(context)

    private val mutableStateFlow = MutableStateFlow(ViewState(selectedNetworkId = spaceStateHandler.getCurrentSpaceId()))

    val stateFlow: StateFlow<ViewState> = mutableStateFlow.asStateFlow()

    init {
        // The network follows the space the home selects (the inbox posts an empty id).
        spaceStateHandler.spaceIdState.stream().drop(1).onEach { setSpaceId(it?.ifEmpty { null }) }.launchIn(viewModelScope)
        sidebarPreferences.sidebarPinned.onEach { pinned -> mutableStateFlow.update { it.copy(isEnabled = pinned) } }.launchIn(viewModelScope)
        session.syncService().syncResponses().onStart { emit(SyncResponse()) }.onEach {
            val rooms = session.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                    .filter { it.bridgeInfo?.bridgeName != null }.groupBy { NETWORK_PREFIX + it.bridgeInfo?.bridgeName }
            val networks = rooms.map { (id, inNetwork) ->
                val bridge = Bridge.fromName(inNetwork.first().bridgeInfo?.bridgeName)
                ChatNetworkItem(id, context.getString(bridge.description), bridge = inNetwork.first().bridgeInfo?.bridgeName, icon = bridge.outlinedIcon, color = bridge.color)
            }
            mutableStateFlow.update { state -> state.copy(networks = networks, unreadCounts = rooms.mapValues { (_, inNetwork) -> inNetwork.sumOf { it.unreadCount } }) }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }

    /** Selects the chat network [networkId] (its pseudo-space). */
    fun selectNetwork(networkId: String) = setSpaceId(networkId)

    fun setSpaceId(spaceId: String?) {
        mutableStateFlow.update { it.copy(selectedNetworkId = spaceId) }
    }

    private companion object {
        const val NETWORK_PREFIX = "!_beeper_"
    }

    fun dismiss() {
        mutableStateFlow.update { it.copy(isVisible = false) }
    }
}
