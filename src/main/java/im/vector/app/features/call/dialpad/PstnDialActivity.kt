/*
 * Declares the dial screen's title and the services it holds.
 */
package im.vector.app.features.call.dialpad

import app.errors.ErrorDescriber
import com.fenlavel.chat.R
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.createdirect.DirectRoomHelper
import org.gallarel.android.sdk.api.session.Session

/**
 * The screen that dials a phone number.
 */
class PstnDialActivity : Hilt_PstnDialActivity() {

    /**
     * These are lateinit, so reading one before it is set throws.
     */
    lateinit var callManager: WebRtcCallManager
    lateinit var directRoomHelper: DirectRoomHelper
    lateinit var session: Session
    lateinit var errorFormatter: ErrorDescriber

    override val titleRes = R.string.call_dial_pad_title
}
