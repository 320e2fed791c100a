package im.vector.app.features.widgets.webview

import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * Camera and microphone permission for a widget's web view. Its callers in the tree only construct
 * it.
 */
class WebviewPermissionUtils @Inject constructor(private val vectorPreferences: VectorPreferences)
