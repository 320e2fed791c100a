/*
 * Sorts room members by display name using compareValues, which puts null names first and compares
 * names with case.
 */
package com.fenlavel.features.room.conversation

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

class MemberDisplayNameComparator: Comparator<RoomMemberSummary> {
    override fun compare(p0: RoomMemberSummary, p1: RoomMemberSummary): Int {
        return compareValues(p0.displayName, p1.displayName)
    }
}
