/*
 * Keeps a websocket subscription to the bridges endpoint open and passes bridge state to a
 * callback. Construction subscribes at once, and OkHttp then drives the listener methods. On open,
 * a whoAmI lookup seeds bridgeState. Each text message is parsed into a Command and applied to
 * that state, and the callback receives the resulting map on the main thread. A close or failure
 * schedules a resubscribe with a growing delay, which resets to the default on every successful
 * open.
 */
package com.fenlavel.api

import com.fenlavel.extensions.toApiHost
import com.fenlavel.extensions.whoAmI
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.gallarel.android.sdk.api.auth.data.SessionParams
import timber.log.Timber
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class BridgeStateWebsocket(
  private val sessionParams: SessionParams,
  private val callback: (Map<String, WhoAmI.User.Bridge>) -> Unit,
  private val whoAmICallback: (WhoAmI?) -> Unit,
) : WebSocketListener() {

  /**
   * Backed by one thread, so the coroutines that call put and handleCommand run one after another
   * and never overlap.
   */
  val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  private val scope = CoroutineScope(SupervisorJob() + dispatcher)
  val bridgeState = BridgeState()
  /**
   * Sets the backoff shift. Starting at 12 makes the first reconnect delay 2048 ms.
   */
  private var retryLockout: Int = DEFAULT_LOCKOUT
  private lateinit var websocket: WebSocket

  init {
    subscribeToBridgeState()
  }

  private suspend fun notifyListeners() {
    withContext(Dispatchers.Main) {
      // An empty state map is never sent, so the callback only ever sees non-empty maps.
      bridgeState.states.takeIf { it.isNotEmpty() }?.let { callback.invoke(it.toMap()) }
    }
  }

  private fun reconnect() =
    scope.launch {
      // Exponential backoff; the shift is bounded so the delay stays at the cap instead of wrapping around.
      val interval = min(MAX_RETRY_INTERVAL, max(1000, 1 shl min(retryLockout++ - 1, 30)))
      Timber.d("Reconnecting in ${interval / 1000} seconds")
      delay(interval.toLong())
      subscribeToBridgeState()
    }

  private fun subscribeToBridgeState() {
    val client = OkHttpClient()
    val request =
      Request.Builder().apply {
        url(
          "wss://${sessionParams.toApiHost()}/bridges/subscribe",
        )

        // The access token is carried as one Sec-WebSocket-Protocol value and bridge_state as a
        // second; addHeader keeps both values.
        addHeader("Sec-WebSocket-Protocol", "com.fenlavel.api.auth-${sessionParams.credentials.accessToken}")
        addHeader("Sec-WebSocket-Protocol", "com.fenlavel.api.bridge_state")
      }
    websocket = client.newWebSocket(request.build(), this)
  }

  fun close() {
    Timber.d("Closing websocket")
    // The scope is cancelled before the socket, so any reconnect that the socket cancellation
    // triggers launches into a cancelled scope and never resubscribes.
    scope.cancel()
    websocket.cancel()
    dispatcher.close()
  }

  override fun onOpen(webSocket: WebSocket, response: Response) {
    Timber.d("onOpen($this, $response)")
    // A successful open resets the backoff, so the next outage starts again at a 2-second delay.
    retryLockout = DEFAULT_LOCKOUT
    scope.launch {
      try {
        val whoami = sessionParams.whoAmI(canRetry = true)?.let { whoami ->
          Timber.d("whoami: $whoami")
          bridgeState.put(whoami)
          notifyListeners()
          whoami
        }
        // Receives null when whoAmI returns null, and in that case bridgeState is left untouched.
        whoAmICallback.invoke(whoami)
      } catch (e: IOException) {
        Timber.e(e)
        whoAmICallback.invoke(null)
        // Cancelling fires onFailure, which schedules the reconnect.
        webSocket.cancel()
      }
    }
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    // Parsing happens on the calling OkHttp thread. Only the state update and notification move to
    // the single-thread dispatcher, which keeps messages in arrival order.
    val command = Gson().fromJson(text, Command::class.java)
    Timber.v("onMessage: $text")
    scope.launch {
      bridgeState.handleCommand(command)
      notifyListeners()
    }
  }

  override fun onMessage(webSocket: WebSocket, bytes: ByteString) = throw UnsupportedOperationException()

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    Timber.d("onClosing($this, $code, $reason)")
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    Timber.d("onClosed($this, $code, $reason)")
    // A clean close and a failure both lead to a delayed resubscribe.
    reconnect()
  }

  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    if (t is SocketException) {
      Timber.d("BridgeStateWebsocket: ${t.message}")
    } else {
      Timber.d("onFailure($this, $t, $response)")
    }
    reconnect()
  }

  internal companion object {
    private const val DEFAULT_LOCKOUT = 12
    private val MAX_RETRY_INTERVAL = TimeUnit.MINUTES.toMillis(2).toInt()
  }
}
