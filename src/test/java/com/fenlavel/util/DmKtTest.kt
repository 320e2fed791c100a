/*
 * Checks isEffectivelyDirect on lists of joined members. Bridge bot accounts are not counted
 * toward a direct chat, two other people make a room not direct, and ten members rule it out
 * whatever their names.
 */
package com.fenlavel.util

import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DmKtTest {
    /**
     * Every member is given the JOIN membership.
     */
    private fun members(vararg userIds: String) = userIds.map { RoomMemberSummary(Membership.JOIN, it) }

    @Test
    fun bridgeBotsDoNotCountAsMembersOfADirectChat() {
        assertTrue(isEffectivelyDirect(members("@me:app.example", "@_wa_123:app.example", "@whatsappbot:app-local.example", "@_wa_bot:app.example")))
        assertFalse(isEffectivelyDirect(members("@me:app.example", "@a:app.example", "@b:app.example")))
    }

    @Test
    fun roomsOfTenMembersAreNeverDirect() {
        // Nine bridge bots: without them the room would be direct, but its size alone rules it out.
        assertFalse(isEffectivelyDirect(members("@me:app.example", *Array(9) { "@network${it}bot:app-local.example" })))
    }
}
