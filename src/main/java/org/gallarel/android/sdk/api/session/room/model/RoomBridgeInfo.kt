package org.gallarel.android.sdk.api.session.room.model

/**
 * The bridge of a room, as its bridge state event names it.
 */
data class RoomBridgeInfo(
        /** The bridge's name, the network id that com.fenlavel.bridge.Bridge.fromName reads. */
        val bridgeName: String?,
        /** The id of the chat the room stands for on the bridged network (an SMS room's thread id). */
        val remoteId: String? = null
)
