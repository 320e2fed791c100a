package app.widget

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.di2.JsonAdapters
import im.vector.app.features.widgets.WidgetPostAPIHandler

/**
 * The bridge between a widget's page and the app over the page's web view: the page's messages (`postMessage` with
 * an `action` and a numeric `requestId`) come in through the JavaScript interface [JS_INTERFACE], which the page's
 * script reaches as `window.Android.onWidgetMessage(json)`; each request goes to the API handler, and each answer goes
 * back to the page as a `message` event carrying the request with its `response`.
 */
class WebViewWidgetBridge : WidgetWebBridge {
    private var webView: WebView? = null
    private var apiHandler: WidgetWebBridge.RequestHandler? = null
    private val requests = HashMap<Int, Map<String, Any?>>()

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    override fun attachWebView(webView: WebView) {
        this.webView = webView
        webView.addJavascriptInterface(this, JS_INTERFACE)
    }

    /** A message the page posted, as JSON; called on the web view's JavaScript thread. */
    @JavascriptInterface
    fun onWidgetMessage(json: String) {
        @Suppress("UNCHECKED_CAST")
        val request = JsonAdapters.moshi.adapter(Map::class.java).fromJson(json) as? Map<String, Any?> ?: return
        val requestId = (request["requestId"] as? Number)?.toInt() ?: return
        webView?.post {
            synchronized(requests) { requests[requestId] = request }
            if (apiHandler?.handleWidgetRequest(this, request) != true) {
                sendResponse(requestId, mapOf("error" to mapOf("message" to "Unknown action: ${request["action"]}")))
            }
        }
    }

    override fun sendEvent(eventName: String, data: Map<String, Any?>) = post(mapOf("api" to "toWidget", "action" to eventName, "data" to data))

    override fun sendCapabilities(capabilities: Map<String, Any?>) = sendEvent("capabilities", capabilities)

    override fun sendTypedEvent(type: Class<*>, event: Any, data: Map<String, Any?>) = sendEvent(type.simpleName, data + ("event" to event))

    override fun reload() {
        webView?.reload()
    }

    override fun stop() {
        webView?.removeJavascriptInterface(JS_INTERFACE)
        webView = null
    }

    override fun updateState(state: Map<String, Any?>) = sendEvent("state", state)

    override fun setApiHandler(apiHandler: WidgetPostAPIHandler) {
        this.apiHandler = apiHandler
    }

    override fun sendResponse(requestId: Int, data: Map<String, Any?>) {
        val request = synchronized(requests) { requests.remove(requestId) } ?: return
        post(request + ("response" to data))
    }

    private fun post(message: Map<String, Any?>) {
        webView?.evaluateJavascript("window.postMessage(${JsonAdapters.moshi.adapter(Map::class.java).toJson(message)}, '*');", null)
    }

    companion object {
        const val JS_INTERFACE = "Android"
    }
}
