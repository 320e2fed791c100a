package im.vector.app.features.home

import app.chat.ui.EmptyState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * The view model of the account's user colours, as the graph makes it (constructor and factory): the colour
 * provider it would hand them to has no colours to set.
 */
@Suppress("unused")
class UserColorAccountDataViewModel(
        initialState: EmptyState,
        private val session: Session,
        private val matrixItemColorProvider: MatrixItemColorProvider
) : VectorViewModel<EmptyState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<UserColorAccountDataViewModel, EmptyState> {
        override fun create(initialState: EmptyState): UserColorAccountDataViewModel
    }

    companion object : MavericksViewModelFactory<UserColorAccountDataViewModel, EmptyState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
