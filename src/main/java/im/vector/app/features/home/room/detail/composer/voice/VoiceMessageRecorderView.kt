package im.vector.app.features.home.room.detail.composer.voice

import android.content.Context
import android.util.AttributeSet
import app.time.Clock

/**
 * The composer's voice message recorder.
 */
class VoiceMessageRecorderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Hilt_VoiceMessageRecorderView(context, attrs, defStyleAttr) {

    lateinit var clock: Clock
    lateinit var voiceMessageConfig: VoiceMessageConfig
}
