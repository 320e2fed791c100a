package im.vector.app.features.qrcode

import app.chat.ui.EmptyState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session

/**
 * The QR code scanner's view model, on the session the scanned code is for.
 */
class QrCodeScannerViewModel @AssistedInject constructor(
        @Assisted initialState: EmptyState,
        private val session: Session
) : MavericksViewModel<EmptyState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<QrCodeScannerViewModel, EmptyState> {
        override fun create(initialState: EmptyState): QrCodeScannerViewModel
    }

    companion object : MavericksViewModelFactory<QrCodeScannerViewModel, EmptyState> by hiltMavericksViewModelFactory()
}
