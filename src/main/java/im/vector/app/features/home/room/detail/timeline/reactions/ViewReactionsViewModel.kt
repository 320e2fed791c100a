/*
 * Holds the reactions sheet's state, starting from the state it is given, and handle ignores every
 * action. The companion hands Mavericks's factory role to hiltMavericksViewModelFactory, so the
 * model is obtained through Hilt. Factory declares the call that builds the model from an initial
 * state, with the session and date formatter passed into the constructor.
 */
package im.vector.app.features.home.room.detail.timeline.reactions

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.Session

/**
 * The reactions sheet's view model, over the signed-in [session]; reaction times are written by [dateFormatter].
 */
class ViewReactionsViewModel(
        initialState: DisplayReactionsViewState,
        private val session: Session,
        private val dateFormatter: DateFormatter
) : VectorViewModel<DisplayReactionsViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<ViewReactionsViewModel, DisplayReactionsViewState> {
        override fun create(initialState: DisplayReactionsViewState): ViewReactionsViewModel
    }

    companion object : MavericksViewModelFactory<ViewReactionsViewModel, DisplayReactionsViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
