/*
 * Decides whether a room's joined members make it act like a direct chat. Members whose ids look
 * like bridge bots are left out, and at most two other members may remain.
 */
package com.fenlavel.util

import bridge.BridgeIds
import app.membership.roomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

/**
 * These query params select only joined members; they are meant for building the list passed to
 * isEffectivelyDirect.
 */
val effectivelyDirectMembershipQueryParams =
    roomMemberQueryParams {
        memberships =
            listOf(
                Membership.JOIN,
            )
    }

fun isEffectivelyDirect(members: List<RoomMemberSummary>): Boolean {
    // Ten or more members is never direct, even if most of them are bots.
    if (members.size >= 10) return false

    // Members with a null userId are kept and counted. Example: three members where one matches
    // BOT_ID_REGEX leave two, so the result is true. An id starting with "@_" counts as a bot only
    // if it also ends with one of BOT_SUFFIXES.
    return members
        .filterNot { match ->
            match.userId?.let { userId ->
                BridgeIds.BOT_ID_REGEX.matches(userId) ||
                    (
                        userId.startsWith("@_") &&
                            BridgeIds.BOT_SUFFIXES.any {
                                userId.endsWith(it)
                            }
                    )
            } ?: false
        }.count() <= 2
}
