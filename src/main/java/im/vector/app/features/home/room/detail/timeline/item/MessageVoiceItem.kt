package im.vector.app.features.home.room.detail.timeline.item

import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.isVisible
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chat.bubble.BubbleStyle
import app.listeners.formatDuration
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import resources.ImageLoader

/**
 * A voice message of the timeline: the sender's name over the first of their messages (in a group, drawn by
 * [GroupVoiceBubbleContent]), then [VoiceMessageContent] on the
 * sender's side (the direct or group layout: a bubble with the play button and the message's [duration], its reactions
 * under it, [MessageVoiceItemReactions]). The button plays or pauses it; the row follows its playback through
 * [audioMessagePlaybackTracker]. A long click goes to the screen's callback.
 */
@EpoxyModelClass
abstract class MessageVoiceItem : AbsMessageItem<MessageVoiceItem.ComposeHolder>(R.layout.item_timeline_event_voice) {

    var mxcUrl: String? = null
    var duration: Int = 0
    var waveform: List<Int>? = null
    var playbackControlButtonClickListener: ((View) -> Unit)? = null
    var togglePlaybackSpeedListener: (() -> Unit)? = null
    var waveformTouchListener: WaveformTouchListener? = null

    @JvmField var isLocalFile: Boolean = false
    @JvmField var contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder? = null
    @JvmField var contentDownloadStateTrackerBinder: ContentDownloadStateTrackerBinder? = null
    @JvmField var audioMessagePlaybackTracker: AudioMessagePlaybackTracker? = null
    lateinit var imageLoaderProvider: ImageLoader

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.isSelected = highlighted
        (holder.view as LinearLayout).gravity = if (data.sentByMe) Gravity.END else Gravity.START
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender && data.isDirect
        holder.memberNameView.text = data.memberName
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        val audioTrackState = mutableStateOf<AudioMessagePlaybackTracker.Listener.State?>(null)
        audioMessagePlaybackTracker?.track(data.eventId, object : AudioMessagePlaybackTracker.Listener {
            override fun onUpdate(state: AudioMessagePlaybackTracker.Listener.State) {
                audioTrackState.value = state
            }
        })
        val parameters = buildMessageParameters(attributes)
        holder.voiceView.setContent {
            val bubble = BubbleStyle.SolidBubble(if (data.sentByMe) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.08f))
            val sendState = getSendMessageState(parameters.eventId, parameters.shouldShowSendStatus, parameters.messageSendStatus, data.hasBeenEdited)
            VoiceMessageContent(parameters, this, audioTrackState, bubble, sendState, holder)()
        }
    }

    override fun unbind(holder: ComposeHolder) {
        audioMessagePlaybackTracker?.untrack(attributes.informationData.eventId)
        holder.view.setOnLongClickListener(null)
        holder.voiceView.disposeComposition()
        super.unbind(holder)
    }

    /** The voice message's player: its play button, or pause while [audioTrackState] plays, which calls [onPlaybackControlButtonClicked]. */
    @Composable
    fun VoiceMessage(audioTrackState: () -> AudioMessagePlaybackTracker.Listener.State?, onPlaybackControlButtonClicked: () -> Unit) {
        val playing = audioTrackState() is AudioMessagePlaybackTracker.Listener.State.Playing
        VoiceMessagePlaybackButton(onPlaybackControlButtonClicked, LocalContext.current)(if (playing) R.drawable.ic_play_pause_pause else R.drawable.ic_play_pause_play)
    }

    /** The bar of the [index]th amplitude of a waveform (this one, of [maxFFT] at most) in [size], centred on its height. */
    fun Float.toRect(index: Int, size: Size, maxFFT: Float): Rect {
        val height = (this / maxFFT).coerceIn(MIN_BAR_HEIGHT, 1f) * size.height
        val left = index * (BAR_WIDTH + BAR_GAP)
        return Rect(left, (size.height - height) / 2, left + BAR_WIDTH, (size.height + height) / 2)
    }

    /** Draws a waveform's bar [rect] on [canvas] in [color], its ends rounded. */
    fun drawBar(canvas: DrawScope, rect: Rect, color: Int) {
        canvas.drawRoundRect(Color(color), rect.topLeft, rect.size, CornerRadius(rect.width / 2))
    }

    /** Told where the user touched the waveform. */
    interface WaveformTouchListener

    class ComposeHolder : VectorEpoxyHolder() {
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val voiceView by bind<ComposeView>(R.id.messageVoiceView)
    }

    private companion object {
        const val BAR_WIDTH = 6f
        const val BAR_GAP = 4f
        const val MIN_BAR_HEIGHT = 0.1f
    }
}

/** The views of an audio message's row. */
open class AudioHolder : VectorEpoxyHolder() {
    val memberNameView by bind<TextView>(R.id.messageMemberNameView)
    val playbackControlButton by bind<ImageButton>(R.id.messageAudioPlaybackControlButton)
    val filenameView by bind<TextView>(R.id.messageAudioFilenameView)
    val durationView by bind<TextView>(R.id.messageAudioDurationView)

    /**
     * Shows the play button, or pause while the audio message [id] plays (as [tracker] tells), and its [durationMs];
     * a tap goes to [onClick].
     */
    fun bindPlayback(id: String, durationMs: Long, tracker: AudioMessagePlaybackTracker?, onClick: ((View) -> Unit)?) {
        durationView.text = formatDuration(durationMs)
        playbackControlButton.setOnClickListener(onClick?.let { View.OnClickListener(it) })
        tracker?.track(id, object : AudioMessagePlaybackTracker.Listener {
            override fun onUpdate(state: AudioMessagePlaybackTracker.Listener.State) {
                val playing = state is AudioMessagePlaybackTracker.Listener.State.Playing
                playbackControlButton.setImageResource(if (playing) R.drawable.ic_play_pause_pause else R.drawable.ic_play_pause_play)
                playbackControlButton.contentDescription = playbackControlButton.context.getString(
                        if (playing) R.string.a11y_pause_voice_message else R.string.a11y_play_voice_message)
            }
        })
    }
}
