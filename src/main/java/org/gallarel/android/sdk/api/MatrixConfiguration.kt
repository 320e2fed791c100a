package org.gallarel.android.sdk.api

import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider

/**
 * What the app tells the SDK when it builds the SDK root ([Matrix]).
 */
data class MatrixConfiguration(
        val roomDisplayNameFallbackProvider: RoomDisplayNameFallbackProvider,
        /** Whether thread messages are shown as threads, read once when [Matrix] is built. */
        val threadMessagesEnabledDefault: Boolean,
        /** The list the app hands over as the configuration's last item; nothing in the tree reads it. */
        val extras: List<Any?> = emptyList()
)
