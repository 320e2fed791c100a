/*
 * Checks the lookup of Bridge values by name and by id, and that BridgeContact keeps its bridge
 * through Moshi.
 */
package com.fenlavel.bridge

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class BridgeTest {

    @Test
    fun networkSpaceAndRoomBridgeNameGiveTheSameNetwork() {
        // The part after the underscore is expected to be ignored, so a per-account name gives the
        // same network.
        assertEquals(Bridge.WHATSAPP, Bridge.fromName("whatsapp_abc"))
        assertEquals(Bridge.fromName("whatsapp"), Bridge.fromName("whatsapp_abc"))
        assertEquals(Bridge.ANDROID_SMS, Bridge.fromName("android-sms"))
        assertEquals(Bridge.IMESSAGE_NOSIP, Bridge.fromId("imessagecloud"))
        // A null id is expected to yield a bridge, not null.
        assertEquals(Bridge.BEEPER, Bridge.fromId(null))
    }

    @Test
    fun bridgeContactKeepsItsNetworkThroughJson() {
        val adapter = Moshi.Builder().build().adapter(BridgeContact::class.java)
        val contact = adapter.fromJson("""{"bridge":"SIGNAL","room_id":"!r:hs","chat_id":{"number":"+15550100"}}""")!!
        assertEquals(Bridge.SIGNAL, contact.bridge)
        assertEquals("+15550100", contact.chatId?.number)
        // Writing and then reading the contact must give an equal contact.
        assertEquals(contact, adapter.fromJson(adapter.toJson(contact)))
    }
}
