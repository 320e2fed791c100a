package webview

import android.webkit.PermissionRequest
import im.vector.app.features.widgets.webview.WebviewPermissionUtils

/**
 * The widget screen's check of what a widget's web page asks for, as the graph hands it to
 * [im.vector.app.features.widgets.WidgetFragment]: whether the page asks only for what the app can let it use, the
 * camera and the microphone.
 */
class CheckWebViewPermissionsUseCase {
    fun execute(request: PermissionRequest): Boolean =
            request.resources.isNotEmpty() && request.resources.all { it in WebviewPermissionUtils.RESOURCES }
}
