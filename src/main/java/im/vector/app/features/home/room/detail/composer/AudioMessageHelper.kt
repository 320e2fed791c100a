package im.vector.app.features.home.room.detail.composer

import android.content.Context
import android.media.MediaPlayer
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker.Listener.State
import im.vector.app.features.voice.VoiceRecorderProvider
import java.io.File

/**
 * Records and plays the composer's voice messages. One audio message plays at a time; its state goes to
 * [playbackTracker], which the timeline's rows follow.
 */
class AudioMessageHelper(
        private val context: Context,
        private val playbackTracker: AudioMessagePlaybackTracker,
        private val buildMeta: BuildMeta,
        private val voiceRecorderProvider: VoiceRecorderProvider
) {

    private var mediaPlayer: MediaPlayer? = null
    private var playingId: String? = null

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
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.path)
            setOnCompletionListener { stopPlayback() }
            prepare()
            start()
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
