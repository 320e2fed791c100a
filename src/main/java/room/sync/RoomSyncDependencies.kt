/*
 * Holds a Moshi instance and an ephemeral store together as one dependency object.
 */
package room.sync

import app.sync.EphemeralStore
import com.squareup.moshi.Moshi

class RoomSyncDependencies(
    val moshi: Moshi,
    val roomSyncEphemeralTemporaryStore: EphemeralStore
)
