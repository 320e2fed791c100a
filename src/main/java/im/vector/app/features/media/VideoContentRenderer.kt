package im.vector.app.features.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.errors.ErrorDescriber
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import im.vector.app.core.di.ActiveSessionHolder
import media.LocalFileHelper

/**
 * Plays the videos of messages with ExoPlayer, from the server's copy (or the local file a message names); a failure to
 * play is described on the player's view.
 */
class VideoContentRenderer(
        private val localFilesHelper: LocalFileHelper,
        private val activeSessionHolder: ActiveSessionHolder,
        private val errorFormatter: ErrorDescriber
) {

    /** A video of a message: its event, its name and type, its content address and the image shown for it. */
    data class Data(
            val eventId: String,
            val filename: String,
            val mimeType: String?,
            val url: String?,
            val thumbnailMediaData: ImageContentRenderer.Data
    )

    /** Plays [data]'s video in [playerView] from its start; the player is released with the screen that shows it. */
    fun render(data: Data, playerView: PlayerView) {
        val url = activeSessionHolder.getActiveSessionOrNull(startSync = false)?.contentUrlResolver()?.resolveFullSize(data.url) ?: data.url ?: return
        playerView.player?.release()
        val player = ExoPlayer.Builder(playerView.context).build()
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) = playerView.setCustomErrorMessage(errorFormatter.describe(error))
        })
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
        playerView.player = player
        (playerView.context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) player.release()
        })
    }
}
