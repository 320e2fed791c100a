package im.vector.app.features.home.room.detail.composer

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State
import im.vector.app.features.voice.VoiceRecorderProvider
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import java.io.File

/**
 * Records and plays the composer's voice messages: the recorder is the one [voiceRecorderProvider] gives. One audio
 * message plays at a time; its state goes to [playbackTracker], which the timeline's rows follow.
 */
class AudioMessageHelper(
        private val context: Context,
        private val playbackTracker: AudioMessagePlaybackTracker,
        private val buildMeta: BuildMeta,
        private val voiceRecorderProvider: VoiceRecorderProvider
) {

    private var mediaPlayer: MediaPlayer? = null
    private var playingId: String? = null
    private var recording: Pair<File, MediaRecorder>? = null

    /** Starts recording a voice message from the microphone into a new file of the app's cache; a message that plays stops. */
    fun startRecording() {
        stopPlayback()
        val file = File.createTempFile("voice-message", voiceRecorderProvider.fileExtension, File(context.cacheDir, "voice_messages").apply { mkdirs() })
        recording = file to voiceRecorderProvider.provideVoiceRecorder(file)
    }

    /**
     * Ends the recording: what it recorded, to be sent as a voice message of [durationMs]; null when it [isCancelled] or
     * nothing was recorded (its file is deleted then).
     */
    fun stopRecording(durationMs: Long, isCancelled: Boolean): ContentAttachmentData? {
        val (file, recorder) = recording ?: return null
        recording = null
        // stop() fails when no sound was recorded.
        val recorded = runCatching { recorder.stop() }.isSuccess && !isCancelled && file.length() > 0
        recorder.release()
        if (!recorded) file.delete()
        return if (recorded) ContentAttachmentData(file.length(), durationMs, name = "Voice message${voiceRecorderProvider.fileExtension}",
                queryUri = Uri.fromFile(file), mimeType = voiceRecorderProvider.mimeType, type = ContentAttachmentData.Type.VOICE_MESSAGE) else null
    }

    /** Plays the audio message [id] from its [file]; pauses it when it plays, and goes on when it is paused. */
    fun startOrPausePlayback(id: String, file: File) {
        val player = mediaPlayer
        if (player != null && playingId == id) {
            if (player.isPlaying) player.pause() else player.start()
            playbackTracker.update(id, if (player.isPlaying) State.Playing(progressOf(player)) else State.Paused(progressOf(player)))
            return
        }
        stopPlayback()
        playingId = id
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.apply {
                setDataSource(file.path)
                setOnCompletionListener { stopPlayback() }
                prepare()
                start()
            }
        } catch (e: Exception) {
            stopPlayback()
            return
        }
        playbackTracker.update(id, State.Playing(0f))
    }

    /** Ends the playing audio message, which goes back to its start. */
    fun stopPlayback() {
        mediaPlayer?.release()
        mediaPlayer = null
        playingId?.let { playbackTracker.update(it, State.Idle(0f)) }
        playingId = null
    }

    private fun progressOf(player: MediaPlayer) = if (player.duration > 0) player.currentPosition.toFloat() / player.duration else 0f
}
