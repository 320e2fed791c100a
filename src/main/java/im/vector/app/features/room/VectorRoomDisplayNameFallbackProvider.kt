package im.vector.app.features.room

import android.content.Context
import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider
import javax.inject.Inject

/**
 * The app's names for rooms that have none, given to the SDK in its configuration; the SDK in the tree asks for
 * none yet.
 */
class VectorRoomDisplayNameFallbackProvider @Inject constructor(
        @Suppress("unused") private val context: Context
) : RoomDisplayNameFallbackProvider
