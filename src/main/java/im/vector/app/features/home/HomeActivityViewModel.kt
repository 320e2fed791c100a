package im.vector.app.features.home

import app.sync.state.SyncStatus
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import raw.RawService

/**
 * The home screen's view model: follows the open session's first sync (its progress, which home shows over its
 * content) and the session's cross-signing state, which may call for a prompt ([HomeActivityViewEvents]).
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
) : VectorViewModel<HomeActivityViewState, VectorViewModelAction, HomeActivityViewEvents>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<HomeActivityViewModel, HomeActivityViewState> {
        override fun create(initialState: HomeActivityViewState): HomeActivityViewModel
    }

    companion object : MavericksViewModelFactory<HomeActivityViewModel, HomeActivityViewState> by hiltMavericksViewModelFactory()

    init {
        viewModelScope.launch {
            activeSessionHolder.awaitSessionOrNull()?.syncService()?.getSyncRequestStateFlow()?.collect {
                setState {
                    if (it is SyncRequestState.InitialSyncProgressing) copy(syncStatus = SyncStatus.InProgress(it.percentProgress), initialSyncStep = it.initialSyncStep)
                    else copy(syncStatus = SyncStatus.IdleStatus, initialSyncStep = null)
                }
            }
        }
        // On the main looper's next turn: home takes the prompts once it has made the view model (the state may call for one at once).
        viewModelScope.launch(Dispatchers.Main) {
            val session = activeSessionHolder.awaitSessionOrNull() ?: return@launch
            val crossSigning = session.cryptoService().crossSigningService()
            // The user's keys are asked for again when the server tells they changed (their cross-signing keys too).
            session.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).collect { devices ->
                if (crossSigning.getCrossSigningPrivateKeys() != null && !crossSigning.isCrossSigningVerified()) {
                    _viewEvents.post(HomeActivityViewEvents.OnCrossSignedInvalidated)
                } else if (crossSigning.isCrossSigningInitialized() && !crossSigning.isCrossSigningVerified() &&
                        devices.all { it.deviceId == session.sessionParams.deviceId }) {
                    _viewEvents.post(HomeActivityViewEvents.OnCantVerify)
                }
            }
        }
        viewModelScope.launch {
            val session = activeSessionHolder.awaitSessionOrNull() ?: return@launch
            val crossSigning = session.cryptoService().crossSigningService()
            // Once the server told the user's keys: an account without cross-signing keys gets them with the password
            // kept at sign-in; without one, or when the server refuses it, the user is asked for it.
            session.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).first { it.isNotEmpty() }
            if (crossSigning.isCrossSigningInitialized()) return@launch
            val password = reAuthHelper.data
            val done = password != null && runCatching {
                crossSigning.initializeCrossSigning { authSession, _, errCode ->
                    if (errCode != null) throw IllegalStateException(errCode)
                    mapOf("type" to "m.login.password", "identifier" to mapOf("type" to "m.id.user", "user" to session.myUserId),
                            "password" to password, "session" to authSession)
                }
            }.isSuccess
            if (!done) _viewEvents.post(HomeActivityViewEvents.AskPasswordToInitCrossSigning)
        }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
