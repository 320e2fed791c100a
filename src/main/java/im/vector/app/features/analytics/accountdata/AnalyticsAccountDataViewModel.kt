/*
 * A Mavericks view model whose state is always the empty state; Hilt builds it through the
 * assisted factory below, injecting the session and the analytics tracker while only the initial
 * state is passed in by hand. It declares no actions and holds nothing but those two dependencies.
 */
package im.vector.app.features.analytics.accountdata

import app.chat.ui.EmptyState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.features.analytics.VectorAnalytics
import org.gallarel.android.sdk.api.session.Session

/**
 * Keeps the analytics id of [analytics] and the one in the session's account data in step.
 */
class AnalyticsAccountDataViewModel @AssistedInject constructor(
        @Assisted initialState: EmptyState,
        private val session: Session,
        private val analytics: VectorAnalytics
) : MavericksViewModel<EmptyState>(initialState) {

    /**
     * Hilt generates this factory; the initial state is its only argument.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<AnalyticsAccountDataViewModel, EmptyState> {
        override fun create(initialState: EmptyState): AnalyticsAccountDataViewModel
    }

    /**
     * Lets Mavericks find the Hilt factory when a screen asks for this view model by delegate.
     */
    companion object : MavericksViewModelFactory<AnalyticsAccountDataViewModel, EmptyState> by hiltMavericksViewModelFactory()
}
