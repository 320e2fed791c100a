package im.vector.app.features.qrcode

import app.chat.ui.EmptyState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import org.gallarel.android.sdk.api.session.Session

/**
 * The QR code scanner's view model, on the session the scanned code is for: tells the screen what the scanner decoded.
 */
class QrCodeScannerViewModel @AssistedInject constructor(
        @Assisted initialState: EmptyState,
        @Suppress("UNUSED_PARAMETER") session: Session
) : VectorViewModel<EmptyState, QrCodeScannerAction, QrCodeScannerEvents>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<QrCodeScannerViewModel, EmptyState> {
        override fun create(initialState: EmptyState): QrCodeScannerViewModel
    }

    companion object : MavericksViewModelFactory<QrCodeScannerViewModel, EmptyState> by hiltMavericksViewModelFactory() {
        // The state is a single object, which Mavericks can't construct.
        override fun initialState(viewModelContext: ViewModelContext) = EmptyState
    }

    override fun handle(action: QrCodeScannerAction) {
        _viewEvents.post(
                when (action) {
                    is QrCodeScannerAction.CodeDecoded -> QrCodeScannerEvents.CodeParsed(action.result, action.isQrCode)
                    QrCodeScannerAction.ScanFailed -> QrCodeScannerEvents.ParseFailed
                }
        )
    }
}
