package org.gallarel.android.sdk.internal.session.bridge

import org.gallarel.android.sdk.api.session.bridge.BridgeService
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

/**
 * The bridges read from the stored summaries of the joined rooms (each room's bridge state).
 */
internal class DefaultBridgeService(private val roomService: RoomService) : BridgeService {

    override fun getBridges(): List<String> {
        return roomService.getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })
                .mapNotNull { it.bridgeInfo?.bridgeName }
                .distinct()
    }
}
