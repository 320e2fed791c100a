package im.vector.app.features.spaces.create

import app.errors.ErrorDescriber
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.AnalyticsTracker
import org.gallarel.android.sdk.api.session.Session

/**
 * The space creation flow's view model, as the graph makes it. The flow that would drive it is not in the tree yet
 * ([CreateSpaceViewModelTask]), so it takes no action.
 */
class CreateSpaceViewModel(
        initialState: CreateSpaceState,
        @Suppress("unused") private val session: Session,
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val createSpaceViewModelTask: CreateSpaceViewModelTask,
        @Suppress("unused") private val errorFormatter: ErrorDescriber,
        @Suppress("unused") private val analyticsTracker: AnalyticsTracker
) : VectorViewModel<CreateSpaceState, CreateSpaceAction, CreateSpaceEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<CreateSpaceViewModel, CreateSpaceState> {
        override fun create(initialState: CreateSpaceState): CreateSpaceViewModel
    }

    companion object : MavericksViewModelFactory<CreateSpaceViewModel, CreateSpaceState> by hiltMavericksViewModelFactory()

    override fun handle(action: CreateSpaceAction) = Unit
}
