package im.vector.app.features.auth

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session

/** What the screen that asks the user to authenticate again asks of its view model. */
sealed class ReAuthActions {
    data class ReAuthWithPass(val password: String) : ReAuthActions()
}

/**
 * The view model of the screen that asks the user to authenticate again.
 */
class ReAuthViewModel @AssistedInject constructor(
        @Assisted initialState: ReAuthState,
        private val session: Session,
        private val matrix: Matrix
) : MavericksViewModel<ReAuthState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<ReAuthViewModel, ReAuthState> {
        override fun create(initialState: ReAuthState): ReAuthViewModel
    }

    companion object : MavericksViewModelFactory<ReAuthViewModel, ReAuthState> by hiltMavericksViewModelFactory()

    fun handle(action: ReAuthActions) {
        when (action) {
            is ReAuthActions.ReAuthWithPass -> setState { copy(password = action.password) }
        }
    }
}
