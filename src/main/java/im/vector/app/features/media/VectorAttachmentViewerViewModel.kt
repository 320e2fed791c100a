/*
 * Saves the media the viewer shows. Each DownloadMedia action starts a coroutine that hands the
 * upload to the download use case. A failure is posted as an ErrorDownloadingMedia view event. The
 * state is a single object and is not changed here.
 */
package im.vector.app.features.media

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.media.domain.usecase.DownloadMediaUseCase
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import viewstate.VectorAttachmentViewerState

/**
 * The media viewer's view model: downloads the shown media for the user.
 */
class VectorAttachmentViewerViewModel(
        initialState: VectorAttachmentViewerState,
        private val session: Session,
        private val downloadMediaUseCase: DownloadMediaUseCase
) : VectorViewModel<VectorAttachmentViewerState, VectorAttachmentViewerAction, VectorAttachmentViewerViewEvents>(initialState) {

    /**
     * Builds the view model from an initial state; the companion's factory uses it.
     */
    interface Factory : MavericksAssistedViewModelFactory<VectorAttachmentViewerViewModel, VectorAttachmentViewerState> {
        override fun create(initialState: VectorAttachmentViewerState): VectorAttachmentViewerViewModel
    }

    /**
     * Creation is delegated to the Hilt-backed Mavericks factory.
     */
    companion object : MavericksViewModelFactory<VectorAttachmentViewerViewModel, VectorAttachmentViewerState> by hiltMavericksViewModelFactory() {
        // The state is one shared instance, which Mavericks can't make from a constructor.
        override fun initialState(viewModelContext: ViewModelContext) = VectorAttachmentViewerState
    }

    /**
     * DownloadMedia is the only action, so every action starts a download.
     */
    override fun handle(action: VectorAttachmentViewerAction) {
        when (action) {
            is VectorAttachmentViewerAction.DownloadMedia -> handleDownloadMedia(action)
        }
    }

    /**
     * Launched in viewModelScope, so a download still running is cancelled with the view model.
     */
    private fun handleDownloadMedia(action: VectorAttachmentViewerAction.DownloadMedia) = viewModelScope.launch {
        val media = action.media
        // The upload's type, body, URL and MIME type are wrapped as ImageContent, for videos as
        // well as images. Only a failed Result reaches the screen.
        downloadMediaUseCase(ImageContent(media.msgType, media.body, media.url, ImageContent.Info(media.mimeType)))
                .onFailure { _viewEvents.post(VectorAttachmentViewerViewEvents.ErrorDownloadingMedia(it)) }
    }
}
