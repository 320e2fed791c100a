package im.vector.app.features.crypto.recover

import app.errors.ErrorDescriber
import com.airbnb.mvrx.MavericksViewModel
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.auth.PendingAuthHandler
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * The view model shared by the secure backup setup's sheet and its steps, with what the app's graph hands it: the
 * cross-signing setup and key backup migration tasks and the pending user-interactive auth. The SDK here has no
 * secure storage or cross-signing setup to drive, so it holds the state only.
 */
class BootstrapSharedViewModel(
        initialState: BootstrapViewState,
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") errorFormatter: ErrorDescriber,
        @Suppress("UNUSED_PARAMETER") session: Session,
        @Suppress("UNUSED_PARAMETER") rawService: RawService,
        @Suppress("UNUSED_PARAMETER") bootstrapTask: BootstrapCrossSigningTask,
        @Suppress("UNUSED_PARAMETER") migrationTask: BackupToQuadSMigrationTask,
        @Suppress("UNUSED_PARAMETER") pendingAuthHandler: PendingAuthHandler
) : MavericksViewModel<BootstrapViewState>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<BootstrapSharedViewModel, BootstrapViewState> {
        override fun create(initialState: BootstrapViewState): BootstrapSharedViewModel
    }
}
