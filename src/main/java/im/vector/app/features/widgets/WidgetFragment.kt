package im.vector.app.features.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.widgets.webview.WebviewPermissionUtils
import webview.CheckWebViewPermissionsUseCase

/**
 * The page of a room's widget.
 */
class WidgetFragment : Hilt_WidgetFragment<SingleFrameBinding>() {

    lateinit var permissionUtils: WebviewPermissionUtils
    lateinit var checkWebViewPermissionsUseCase: CheckWebViewPermissionsUseCase
    lateinit var vectorPreferences: VectorPreferences

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
