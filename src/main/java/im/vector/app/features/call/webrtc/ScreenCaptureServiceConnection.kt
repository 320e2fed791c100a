package im.vector.app.features.call.webrtc

import android.content.Context
import javax.inject.Inject

/**
 * The call screen's connection to the screen-sharing service. Its callers in the tree only construct
 * it.
 */
class ScreenCaptureServiceConnection @Inject constructor(private val context: Context)
