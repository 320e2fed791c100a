/*
 * Appends the user id to a room member's display name when more than one member shares that name.
 * The counts come from a map keyed by lowercased name. Being a function type, it can be passed
 * straight to a mapping call.
 */
package com.fenlavel.features.room.conversation

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import java.util.HashMap

internal class DisplayNameDisambiguator(
    private val displayNames: HashMap<String?, Int>
) : (RoomMemberSummary) -> RoomMemberSummary {
    override fun invoke(roomMemberSummary: RoomMemberSummary): RoomMemberSummary {
        // Lookup is case-insensitive only if the map was built with lowercased keys. A name
        // missing from the map counts as 0. For example, {"alice": 2} turns "Alice" with userId u1
        // into "Alice u1".
        val occurrences = displayNames[roomMemberSummary.displayName?.lowercase()] ?: 0

        return if (occurrences > 1) {
            roomMemberSummary.copy(
                displayName = "${roomMemberSummary.displayName} ${roomMemberSummary.userId}"
            )
        } else {
            roomMemberSummary
        }
    }
}
