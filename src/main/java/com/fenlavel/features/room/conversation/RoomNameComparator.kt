/*
 * Sorts room summaries by name using compareValues: null names come first, and uppercase sorts
 * before lowercase.
 */
package com.fenlavel.features.room.conversation

import org.gallarel.android.sdk.api.session.room.model.RoomSummary

class RoomNameComparator: Comparator<RoomSummary> {
    override fun compare(
        p0: RoomSummary,
        p1: RoomSummary
    ): Int {
        return compareValues(p0.name, p1.name)
    }
}
