package com.fenlavel.api

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import im.vector.app.VectorApplication
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The chat service's https servers, answered through an [HttpsTunnel]: the chat server (matrix.chat.example), its
 * API (api.chat.example: who-am-I, bridge states, the bridge) and the bridges' registrations (asmux.chat.example).
 * Each request gets the answer put in [answers] under its method and path, else an empty JSON object.
 */
class ChatServices : Closeable {
    val tunnel = HttpsTunnel("matrix.chat.example", "api.chat.example", "asmux.chat.example")
    val answers = ConcurrentHashMap(mapOf(
            "GET /_matrix/client/r0/login" to """{"flows":[{"type":"m.login.password"}]}""",
            "POST /_matrix/client/r0/login" to """{"user_id":"@alice:chat.example","access_token":"session-token","device_id":"DEVICE"}"""))

    init {
        tunnel.server.protocols = listOf(Protocol.HTTP_1_1) // each request names its host
        tunnel.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                    if (request.method == "CONNECT") MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                    else MockResponse().setBody(answers["${request.method} ${request.path}"] ?: "{}")

            // Read by the server before each new connection's first request: its tunnel, which turns to TLS.
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }
    }

    /** alice signed in at https://matrix.chat.example through the program's graph, as the sign-in screen does, and made the app's active session. */
    fun signIn(): Session {
        val graph = ApplicationProvider.getApplicationContext<VectorApplication>().generatedComponent() as AppComponent
        val session = runCatching {
            runBlocking {
                graph.authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse("https://matrix.chat.example/")))
                graph.authenticationService.getLoginWizard().login("alice", "secret", "Phone")
            }
        }.onFailure { close() }.getOrThrow()
        graph.activeSessionHolder.get().setActiveSession(session)
        // The session's start (this device's keys uploaded, then the account's devices asked for) belongs to the sign-in.
        generateSequence { tunnel.server.takeRequest(30, TimeUnit.SECONDS) }.first { it.path == "/_matrix/client/r0/keys/query" }
        requests()
        return session
    }

    /** The requests made since the last call, in order, without the tunnels' CONNECTs. */
    fun requests(): List<RecordedRequest> =
            generateSequence { tunnel.server.takeRequest(100, TimeUnit.MILLISECONDS) }.filter { it.method != "CONNECT" }.toList()

    override fun close() = tunnel.close()
}
