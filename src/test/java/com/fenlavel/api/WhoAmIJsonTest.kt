/*
 * Parses a who-am-I JSON with one bridge and one remote state through WhoAmI.fromString, checks
 * field mapping and absent fields, writes the object back with a plain Moshi instance and expects
 * an equal object. Dropping a required field must throw.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WhoAmIJsonTest {

    private val json = """
        {"user":{"asmuxData":{"api_token":"tok"},"bridges":{"telegram":{
          "bridgeState":{"username":"u","stateEvent":"RUNNING","source":"bridge","createdAt":"2024-01-01","bridge":null},
          "remoteState":{"r1":{"ok":false,"has_error":true,"state_event":"BAD_CREDENTIALS","remote_id":"r1",
            "remote_name":"Me","timestamp":1700000000000,"ttl":3600,"user_id":"@u:hs","error":null,
            "error_source":"bridge","message":" ","extra":1}}}}},
         "userInfo":{"username":"u","supportRoomId":null,"channel":"stable","useHungryserv":true}}
    """.trimIndent()

    @Test
    fun whoAmIRoundTripsThroughItsAdapters() {
        val whoAmI = WhoAmI.fromString(json)!!
        val remote = whoAmI.user.bridges.getValue("telegram").remoteState.getValue("r1")
        // timestamp holds epoch milliseconds, beyond Int range, so it must read as a Long.
        assertEquals(1700000000000L, remote.timestamp)
        // state_event is expected to land in errorMessage.
        assertEquals("BAD_CREDENTIALS", remote.errorMessage)
        // Both fields are missing from the JSON and are expected to read as null.
        assertNull(whoAmI.user.asmuxData!!.login_token)
        assertNull(whoAmI.userInfo.bridgeClusterId)

        val written = Moshi.Builder().build().adapter(WhoAmI::class.java).toJson(whoAmI)
        assertEquals(whoAmI, WhoAmI.fromString(written))
    }

    @Test(expected = JsonDataException::class)
    fun missingRequiredFieldFails() {
        // Removes only ttl from the remote state; Moshi is expected to reject the missing required
        // field.
        WhoAmI.fromString(json.replace("\"ttl\":3600,", ""))
    }
}
