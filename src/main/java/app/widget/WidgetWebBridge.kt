/*
 * Links a WebView to widget messaging: attach a view, then push events, capabilities, state and
 * request responses, while RequestHandler answers incoming requests.
 */
package app.widget

import android.webkit.WebView
import im.vector.app.features.widgets.WidgetPostAPIHandler

interface WidgetWebBridge {
    /**
     * Returns a Boolean for each incoming request map, given the bridge that received it.
     */
    interface RequestHandler {
        fun handleWidgetRequest(
            bridge: WidgetWebBridge,
            request: Map<String, Any?>,
        ): Boolean
    }

    fun attachWebView(webView: WebView)

    fun sendEvent(eventName: String, data: Map<String, Any?>)

    fun sendCapabilities(capabilities: Map<String, Any?>)

    fun sendTypedEvent(type: Class<*>, event: Any, data: Map<String, Any?>)

    fun reload()

    fun stop()

    fun updateState(state: Map<String, Any?>)

    fun setApiHandler(apiHandler: WidgetPostAPIHandler)

    fun sendResponse(requestId: Int, data: Map<String, Any?>)
}
