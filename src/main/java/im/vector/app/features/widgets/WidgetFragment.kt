package im.vector.app.features.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import app.widget.WebViewWidgetBridge
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionBottomSheet
import im.vector.app.features.widgets.webview.WebviewPermissionUtils
import webview.CheckWebViewPermissionsUseCase

/**
 * The page of a room's widget: a web view on the widget's URL, its template variables filled; the permission sheet
 * asks first for a widget not yet allowed. The page's requests reach the view model's handler through the web view's
 * bridge ([WebViewWidgetBridge]), which answers them to the page. A page that asks for the camera or the microphone is
 * answered as the user allows it ([WebviewPermissionUtils]).
 */
class WidgetFragment : Hilt_WidgetFragment<SingleFrameBinding>() {

    lateinit var permissionUtils: WebviewPermissionUtils
    lateinit var checkWebViewPermissionsUseCase: CheckWebViewPermissionsUseCase
    lateinit var vectorPreferences: VectorPreferences

    private val viewModel: WidgetViewModel by activityViewModel()

    private var loadedUrl: String? = null

    private var permissionAsked = false

    private val webBridge = WebViewWidgetBridge()

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { handlePermissionResults(this, it) }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        views.rootLayout.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) =
                    if (checkWebViewPermissionsUseCase.execute(request)) permissionUtils.promptForPermissions(request, requireContext(), permissionLauncher) else request.deny()
        }
        webBridge.attachWebView(webView)
        webBridge.setApiHandler(viewModel.postAPIHandler)
    }

    override fun onDestroyView() {
        loadedUrl = null
        webBridge.stop()
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.needsPermission && !permissionAsked && childFragmentManager.findFragmentByTag(RoomWidgetPermissionBottomSheet.TAG) == null) {
            permissionAsked = true
            RoomWidgetPermissionBottomSheet.newInstance(WidgetArgs(state.roomId, state.widgetId)).show(childFragmentManager, RoomWidgetPermissionBottomSheet.TAG)
        }
        val url = state.formattedURL
        if (url != null && url != loadedUrl) {
            loadedUrl = url
            (views.rootLayout.getChildAt(0) as? WebView)?.loadUrl(url)
        }
    }

    companion object {
        /** A widget page's dialog button (`call.DialogClickRouter`'s case 4); the page shows none yet: it closes the dialog. */
        @JvmStatic
        fun onDialogClick(fragment: WidgetFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The Android permissions' answer to a page's request (`app.callbacks.SwitchCallbackAdapter`'s activity result). */
        @JvmStatic
        fun handlePermissionResults(fragment: WidgetFragment, result: Map<String, Boolean>) = fragment.permissionUtils.onPermissionResult(result)
    }
}
