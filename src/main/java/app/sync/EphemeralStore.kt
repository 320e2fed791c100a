/*
 * Per-room ephemeral sync data: put as a string, read as RoomSyncEphemeral, remove or reset.
 */
package app.sync

import org.gallarel.android.sdk.api.session.sync.model.RoomSyncEphemeral

interface EphemeralStore {
    fun reset()
    fun putEphemeral(roomId: String, eventsAsString: String)
    fun removeEphemeral(roomId: String)
    fun getEphemeral(roomId: String): RoomSyncEphemeral?
}
