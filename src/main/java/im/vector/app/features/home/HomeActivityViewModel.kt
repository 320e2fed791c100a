package im.vector.app.features.home

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.analytics.store.AnalyticsStore
import im.vector.app.features.login.ReAuthHelper
import im.vector.app.features.settings.UpdateRepository
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.gplay.PlayUpdateManager
import raw.RawService

/**
 * The home screen's view model, as the graph makes it (constructor and factory). The home screen in the build
 * does not take it yet: the SDK has no first-sync progress nor the crypto prompts its states show.
 */
@Suppress("unused")
class HomeActivityViewModel(
        initialState: HomeActivityViewState,
        private val activeSessionHolder: ActiveSessionHolder,
        private val rawService: RawService,
        private val reAuthHelper: ReAuthHelper,
        private val analyticsStore: AnalyticsStore,
        private val playUpdateManager: PlayUpdateManager,
        private val lightweightSettingsStorage: UpdateRepository,
        private val vectorPreferences: VectorPreferences
) : VectorViewModel<HomeActivityViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<HomeActivityViewModel, HomeActivityViewState> {
        override fun create(initialState: HomeActivityViewState): HomeActivityViewModel
    }

    companion object : MavericksViewModelFactory<HomeActivityViewModel, HomeActivityViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
