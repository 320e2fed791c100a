/*
 * Holds the edit history sheet's state, which is the event and room ids. Mavericks creates it
 * through the assisted Factory and the companion, which delegates to
 * hiltMavericksViewModelFactory. Nothing here ever changes that state: there is no init work, and
 * handle ignores every action.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.Session

/**
 * The edit history sheet's view model, over the signed-in [session].
 */
class ViewEditHistoryViewModel(
        initialState: ViewEditHistoryViewState,
        private val session: Session
) : VectorViewModel<ViewEditHistoryViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<ViewEditHistoryViewModel, ViewEditHistoryViewState> {
        override fun create(initialState: ViewEditHistoryViewState): ViewEditHistoryViewModel
    }

    companion object : MavericksViewModelFactory<ViewEditHistoryViewModel, ViewEditHistoryViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
