/*
 * Keeps a map from appservice id to bridge records, each holding one bridge state plus remote
 * states keyed by remote id. Incoming commands and whole WhoAmI snapshots are merged into this map
 * on the main dispatcher, so all writes run on one thread. A remote state is stored only if its
 * bridge already has an entry, which is why put writes the bridge state before its remotes.
 */
package com.fenlavel.api

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BridgeState {

    internal val states: HashMap<String, WhoAmI.User.Bridge> = HashMap()

    private fun updateBridgeState(id: String, state: WhoAmI.User.Bridge.BridgeState) {
        // Copying replaces only bridgeState and keeps known remotes; an unknown id starts with an
        // empty remote map.
        val bridge = states[id]?.copy(
            bridgeState = state
        ) ?: WhoAmI.User.Bridge(
            bridgeState = state,
            remoteState = HashMap()
        )
        states[id] = bridge
    }

    private fun updateRemoteState(id: String, state: WhoAmI.User.Bridge.RemoteState) {
        // Remote updates for an id with no bridge entry are dropped.
        states[id]?.let { bridge ->
            val remotes = bridge.remoteState.toMutableMap()
            // A repeated remote_id overwrites the earlier state.
            remotes[state.remote_id] = state
            states[id] = bridge.copy(
                remoteState = remotes
            )
        }
    }

    suspend fun handleCommand(command: Command) = withContext(Dispatchers.Main) {
        val gson = Gson()
        // The tree lets appservice be read and the same data be parsed into a typed state.
        val dataJson = gson.toJsonTree(command.data)
        when (command.command) {
            "bridge_state" -> {
                val appService = dataJson.asJsonObject["appservice"].asString
                val state = gson.fromJson(dataJson, WhoAmI.User.Bridge.BridgeState::class.java)
                Timber.d("bridge_state: $appService -> $state")
                updateBridgeState(appService, state)
            }
            "remote_state" -> {
                val appService = dataJson.asJsonObject["appservice"].asString
                val state = gson.fromJson(dataJson, WhoAmI.User.Bridge.RemoteState::class.java)
                Timber.d("remote_state: $appService -> $state")
                updateRemoteState(appService, state)
            }
            else -> Timber.d("Ignoring $command")
        }
    }

    suspend fun put(whoAmI: WhoAmI) = withContext(Dispatchers.Main) {
        whoAmI.user.bridges.forEach { (bridge, state) ->
            updateBridgeState(bridge, state.bridgeState)
            state.remoteState.forEach { (_, remote) ->
                updateRemoteState(bridge, remote)
            }
        }
    }
}
