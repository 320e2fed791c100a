package im.vector.app.features.media

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.media.domain.usecase.DownloadMediaUseCase
import org.gallarel.android.sdk.api.session.Session
import viewstate.VectorAttachmentViewerState

/**
 * The media viewer's view model: downloads the shown media for the user.
 */
class VectorAttachmentViewerViewModel(
        initialState: VectorAttachmentViewerState,
        private val session: Session,
        private val downloadMediaUseCase: DownloadMediaUseCase
) : VectorViewModel<VectorAttachmentViewerState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<VectorAttachmentViewerViewModel, VectorAttachmentViewerState> {
        override fun create(initialState: VectorAttachmentViewerState): VectorAttachmentViewerViewModel
    }

    companion object : MavericksViewModelFactory<VectorAttachmentViewerViewModel, VectorAttachmentViewerState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
