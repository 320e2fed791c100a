/*
 * Pages through a room's uploaded images and videos in the media viewer. The room's uploads are
 * fetched newest first, page by page, until the requested event is among them, and are then
 * reversed. The viewer opens at that event, or the screen finishes when it is not found. The
 * download button sends the media at the current position to the view model. A failed download
 * comes back as a view event and is shown as a toast.
 */
package im.vector.app.features.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent
import timber.log.Timber

/**
 * The media viewer: a room's images and videos, paged, newest last, opened on the event of its [Args].
 */
class VectorAttachmentViewerActivity : Hilt_VectorAttachmentViewerActivity() {

    /**
     * Used once, to look up the room of the Args.
     */
    lateinit var sessionHolder: ActiveSessionHolder
    /**
     * Turns the loaded media into the pages the viewer shows.
     */
    lateinit var dataSourceFactory: AttachmentProviderFactory
    lateinit var imageContentRenderer: ImageContentRenderer
    /**
     * Passed to the provider so that video pages can play.
     */
    lateinit var videoContentRenderer: VideoContentRenderer

    /**
     * Receives download actions and reports download failures.
     */
    private val viewModel: VectorAttachmentViewerViewModel by viewModel()

    /** The media paged, oldest first. */
    private var media: List<UploadEvent> = emptyList()

    /** The room whose media are paged, and the event shown first. */
    @Parcelize
    data class Args(val roomId: String, val eventId: String) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without Args there is nothing to show, so the screen closes.
        val args = IntentCompat.getParcelableExtra(intent, EXTRA_ARGS, Args::class.java) ?: return finish()
        // The screen also closes when there is no session or the session does not know the room.
        val room = sessionHolder.getActiveSessionOrNull(startSync = false)?.getRoom(args.roomId) ?: return finish()
        // getOrNull keeps a tap before loading, when media is still empty, or at any unmatched
        // position from sending anything.
        requireViewById<View>(R.id.attachmentDownload).setOnClickListener {
            media.getOrNull(currentPosition)?.let { viewModel.handle(VectorAttachmentViewerAction.DownloadMedia(it)) }
        }
        // Download failures arrive here as one-off events and become a short toast.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is VectorAttachmentViewerViewEvents.ErrorDownloadingMedia -> Toast.makeText(this, R.string.attachment_viewer_download_failed, Toast.LENGTH_SHORT).show()
                    }
                }
                .launchIn(lifecycleScope)
        // Loading runs in the lifecycle scope, so it stops when the screen is destroyed.
        lifecycleScope.launch {
            // The room's media, newest first, loaded back until the event to show is among them.
            val media = mutableListOf<UploadEvent>()
            // A null token asks for the newest page first.
            var token: String? = null
            try {
                do {
                    val page = room.uploadsService().getUploads(PAGE_SIZE, token)
                    // Only images and videos are kept; other uploads are dropped.
                    media += page.uploadEvents.filter { it.msgType == "m.image" || it.msgType == "m.video" }
                    token = page.nextToken
                } while (page.hasMore && media.none { it.eventId == args.eventId })
            } catch (failure: Throwable) {
                Timber.w(failure, "The room's media could not be loaded")
            }
            // Newest first becomes oldest first, so the newest media is the last page.
            media.reverse()
            val start = media.indexOfFirst { it.eventId == args.eventId }
            // When the event is not among the loaded media, there is no page to open on, so the
            // screen closes.
            if (start < 0) return@launch finish()
            // Set before the provider so that the download button indexes the same list the pages
            // show.
            this@VectorAttachmentViewerActivity.media = media
            setSourceProvider(dataSourceFactory.createProvider(media, videoContentRenderer), start)
        }
    }

    companion object {
        private const val EXTRA_ARGS = "EXTRA_ARGS"
        /**
         * Uploads requested per page.
         */
        private const val PAGE_SIZE = 50

        fun newIntent(context: Context, roomId: String, eventId: String): Intent =
                Intent(context, VectorAttachmentViewerActivity::class.java).putExtra(EXTRA_ARGS, Args(roomId, eventId))
    }
}
