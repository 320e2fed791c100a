package im.vector.app.features.home.room.detail

import android.content.Context
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView

/**
 * Provides the voice recorder view for voice message recording.
 */
internal class VoiceRecorderViewProvider(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(context: Context): VoiceMessageRecorderView {
        // Returns the recorder view held by the fragment. No view is built here.
        return fragment.voiceMessageRecorderView
    }
}
