/*
 * Checks BridgeStateWebsocket through an HttpsTunnel: it expects the bridge states from the
 * who-am-I answer first, then a state pushed over the websocket, both delivered to the first
 * callback. Responses are queued in the order the client's connections use them: a tunnel and a
 * websocket upgrade, then a tunnel and the who-am-I body. awaitMain idles the main looper between
 * checks so work posted there can run.
 */
package com.fenlavel.api

import android.os.Looper
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeStateWebsocketTest {
    private val tunnel = HttpsTunnel("api.chat.example")
    /**
     * Every state map passed to the first callback, in order; index 0 comes from who-am-I.
     */
    private val states = mutableListOf<Map<String, WhoAmI.User.Bridge>>()
    /**
     * Set by the mock server's listener when the websocket opens; commands are pushed through it.
     */
    private var serverSocket: WebSocket? = null

    @After
    fun tearDown() = tunnel.close()

    @Test
    fun whoAmIThenPushedCommandsReachTheListener() {
        // MockWebServer answers in queue order, so each connection's CONNECT answer is queued
        // right before the response its request expects.
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSocket = webSocket
            }
        }))
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse().setBody(
            """{"user":{"bridges":{"telegram":{"bridgeState":{"username":"u","stateEvent":"RUNNING","source":"bridge",
               "createdAt":"t","bridge":null},"remoteState":{}}}},"userInfo":{"username":"alice"}}"""))

        // Construction alone is expected to start both connections; the second lambda is a no-op
        // here.
        val websocket = BridgeStateWebsocket(
            SessionParams(Credentials("@alice:chat.example", "session-token", null), "https://matrix.chat.example"),
            { states += it },
            {}
        )
        awaitMain { states.isNotEmpty() }
        assertEquals("RUNNING", states.last().getValue("telegram").bridgeState.stateEvent)

        // One bridge_state command carries one appservice's state; the listener is expected to
        // receive the whole map with that entry replaced.
        serverSocket!!.send("""{"command":"bridge_state","data":{"appservice":"telegram","username":"u",
            "stateEvent":"BAD_CREDENTIALS","source":"bridge","createdAt":"t2","bridge":null}}""")
        awaitMain { states.size > 1 }
        assertEquals("BAD_CREDENTIALS", states.last().getValue("telegram").bridgeState.stateEvent)
        websocket.close()

        // takeRequest returns requests in arrival order: first the websocket connection's CONNECT
        // to port 443, then its upgrade GET.
        assertEquals("CONNECT api.chat.example:443 HTTP/1.1", tunnel.server.takeRequest().requestLine)
        val subscribe = tunnel.server.takeRequest()
        assertEquals("GET /bridges/subscribe HTTP/1.1", subscribe.requestLine)
        // The session token and the bridge_state topic travel as two websocket subprotocols.
        assertEquals(
            listOf("com.fenlavel.api.auth-session-token", "com.fenlavel.api.bridge_state"),
            subscribe.headers.values("Sec-WebSocket-Protocol")
        )
    }

    /**
     * Polls for up to 10 seconds; on timeout it returns quietly and the next assertion fails.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
