package im.vector.app.features.home.room.detail.composer.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.listeners.formatDuration
import app.time.Clock
import com.fenlavel.chat.R

/**
 * The composer's voice message recorder: while a voice message records, the time recorded so far, a delete and a send
 * button, which go to [callback]. A recording that reaches [VoiceMessageConfig.maxVoiceMessageDurationMs] is sent.
 */
class VoiceMessageRecorderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Hilt_VoiceMessageRecorderView(context, attrs, defStyleAttr) {

    lateinit var clock: Clock
    lateinit var voiceMessageConfig: VoiceMessageConfig

    /** Told that the user ends the recording: [isCancelled] when it is deleted, else it is to be sent. */
    fun interface Callback {
        fun onVoiceRecordingEnded(isCancelled: Boolean)
    }

    /** Whether a voice message records, and since when. */
    sealed interface RecordingUiState {
        object Idle : RecordingUiState
        data class Recording(val recordingStartTimestamp: Long) : RecordingUiState
    }

    var callback: Callback? = null

    private var state: RecordingUiState = RecordingUiState.Idle
    private val timerView: TextView
    private val tick = Runnable { showRecordedTime() }

    init {
        inflate(context, R.layout.view_voice_message_recorder, this)
        timerView = findViewById<TextView>(R.id.voiceMessageTimerView)!!
        findViewById<View>(R.id.voiceMessageDeleteButton)!!.setOnClickListener { callback?.onVoiceRecordingEnded(isCancelled = true) }
        findViewById<View>(R.id.voiceMessageSendButton)!!.setOnClickListener { callback?.onVoiceRecordingEnded(isCancelled = false) }
        isVisible = false
    }

    /** Shows the recorder, with the time recorded each second, while [state] is [RecordingUiState.Recording]; hides it otherwise. */
    fun render(state: RecordingUiState) {
        this.state = state
        removeCallbacks(tick)
        isVisible = state is RecordingUiState.Recording
        showRecordedTime()
    }

    private fun showRecordedTime() {
        val recording = state as? RecordingUiState.Recording ?: return
        val recorded = clock.epochMillis() - recording.recordingStartTimestamp
        if (recorded >= voiceMessageConfig.maxVoiceMessageDurationMs) return callback?.onVoiceRecordingEnded(isCancelled = false) ?: Unit
        timerView.text = formatDuration(recorded)
        postDelayed(tick, 1000 - recorded % 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
