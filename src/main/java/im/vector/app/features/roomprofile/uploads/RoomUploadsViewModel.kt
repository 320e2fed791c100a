/*
 * Keeps one room's uploads and turns the page's actions into server calls. Loading starts in init
 * and goes on with each LoadMore: each load asks the room's uploads service for pages from the
 * saved token, splits the uploads into images and videos versus other files, and appends them to
 * the state both tabs render. Open, Download and Share first download the upload's file through
 * the session's file service, then post a view event with the file and a temporary URI for the
 * fragment to act on. The token is shared by successive loads, and the Loading guard keeps two
 * loads from reading it at once.
 */
package im.vector.app.features.roomprofile.uploads

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.roomprofile.RoomProfileArgs
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.uploads.GetUploadsResult
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent
import timber.log.Timber

/**
 * The room whose uploads are listed, its images and videos apart from its other files, newest first, and whether
 * older ones are left to load.
 */
data class RoomUploadsViewState(
        val roomId: String,
        val mediaEvents: List<UploadEvent> = emptyList(),
        val fileEvents: List<UploadEvent> = emptyList(),
        val asyncEventsRequest: Async<Unit> = Uninitialized,
        val hasMore: Boolean = true
) : MavericksState {

    /**
     * Mavericks builds the first state from the fragment's arguments through this constructor, so
     * only the room id comes from outside.
     */
    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}

/**
 * The room uploads' view model: loads the room's uploads from the server, a page at a time, from the newest.
 */
class RoomUploadsViewModel(
        initialState: RoomUploadsViewState,
        private val session: Session
) : VectorViewModel<RoomUploadsViewState, RoomUploadsAction, RoomUploadsViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<RoomUploadsViewModel, RoomUploadsViewState> {
        override fun create(initialState: RoomUploadsViewState): RoomUploadsViewModel
    }

    companion object : MavericksViewModelFactory<RoomUploadsViewModel, RoomUploadsViewState> by hiltMavericksViewModelFactory() {
        private const val PAGE_SIZE = 50
    }

    /** Where the next page starts; null before the first. */
    private var token: String? = null

    init {
        // The first page is requested as soon as the view model exists, before either tab has
        // scrolled.
        handleLoadMore()
    }

    override fun handle(action: RoomUploadsAction) = when (action) {
        RoomUploadsAction.LoadMore -> handleLoadMore()
        is RoomUploadsAction.Open -> withFile(action.uploadEvent) { upload, file, uri -> RoomUploadsViewEvents.FileReadyForOpening(file, uri, upload.mimeType) }
        is RoomUploadsAction.Download -> withFile(action.uploadEvent) { upload, file, _ -> RoomUploadsViewEvents.FileReadyForSaving(file, upload.body, upload.mimeType) }
        is RoomUploadsAction.Share -> withFile(action.uploadEvent) { upload, file, uri -> RoomUploadsViewEvents.FileReadyForSharing(file, uri, upload.mimeType) }
    }

    /** Downloads the file of [upload] through the session's file service, then tells the page [event]. */
    private fun withFile(upload: UploadEvent, event: (UploadEvent, File, Uri?) -> RoomUploadsViewEvents) {
        // Every upload is wrapped in an ImageContent, files and videos included, carrying only its
        // msg type, body, URL and MIME type; the same content serves for the download and for the
        // temporary URI.
        val content = ImageContent(upload.msgType, upload.body, upload.url, ImageContent.Info(upload.mimeType))
        viewModelScope.launch {
            // On a failed download the error is logged and no event is posted; cancellation is
            // rethrown so that clearing the view model stops the coroutine instead of being logged
            // as a failed download.
            val file = runCatching { session.fileService().downloadFile(content) }
                    .onFailure { failure ->
                        if (failure is CancellationException) throw failure
                        Timber.e(failure, "Could not download the upload")
                    }
                    .getOrNull() ?: return@launch
            _viewEvents.post(event(upload, file, session.fileService().getTempUri(content)))
        }
    }

    private fun handleLoadMore() = withState { state ->
        if (state.asyncEventsRequest is Loading || !state.hasMore) return@withState
        // An unknown room id leaves the state as it was.
        val room = session.getRoom(state.roomId) ?: return@withState
        // Loading is set before launching so the guard above turns away the next LoadMore until
        // this one ends.
        setState { copy(asyncEventsRequest = Loading()) }
        viewModelScope.launch {
            try {
                // Pages without uploads are passed over, so that each load shows something unless the room has no more.
                var result: GetUploadsResult
                // Example: if the first page holds no uploads and hasMore is true, getUploads runs
                // again with the new token; the loop stops at the first page with uploads or at
                // the last page, so a room with none ends with empty lists and hasMore false.
                do {
                    result = room.uploadsService().getUploads(PAGE_SIZE, token)
                    // The token advances with every page fetched, skipped empty ones included, so
                    // the next LoadMore carries on after the last page read.
                    token = result.nextToken
                } while (result.uploadEvents.isEmpty() && result.hasMore)
                // Only m.image and m.video go to the media tab; every other msg type, audio
                // included, goes to the files tab.
                val (media, files) = result.uploadEvents.partition { it.msgType == "m.image" || it.msgType == "m.video" }
                setState {
                    // New uploads are appended after those of earlier loads, and hasMore comes
                    // from the last page fetched.
                    copy(mediaEvents = mediaEvents + media, fileEvents = fileEvents + files, hasMore = result.hasMore, asyncEventsRequest = Success(Unit))
                }
            } catch (failure: Throwable) {
                // Fail also lifts the Loading guard, so a later LoadMore tries again from the last
                // token stored.
                setState { copy(asyncEventsRequest = Fail(failure)) }
            }
        }
    }
}
