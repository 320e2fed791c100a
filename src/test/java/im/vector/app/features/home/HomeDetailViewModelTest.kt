package im.vector.app.features.home

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.di3.SpaceStateHandler
import app.di3.WhoAmIState
import app.space.SpaceSummary
import app.time.NoOpClock
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.fenlavel.api.WhoAmI
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.BehaviorDataSource
import im.vector.app.features.settings.VectorDataStore
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoListener
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.session.sync.SyncService
import org.gallarel.android.sdk.api.session.sync.SyncState
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import org.gallarel.android.sdk.api.session.user.UserService
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.api.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeDetailViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val whoAmI = MutableStateFlow<WhoAmIState>(WhoAmIState.Empty)
    private val bridgeStates = MutableStateFlow<Map<String, WhoAmI.User.Bridge>?>(null)
    private val spaceId = BehaviorDataSource<String?>(null)

    private val spaceStateHandler = object : SpaceStateHandler by unimplemented<SpaceStateHandler>() {
        override val whoAmIState = whoAmI
        override val bridgeStatesState = bridgeStates
        override val spaceIdState = spaceId
        override fun getCurrentSpaceFlow(): Flow<Optional<SpaceSummary>> = flowOf(Optional.Empty)
    }

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun addListener(listener: CryptoListener) = Unit
        }
        override fun userService() = object : UserService by unimplemented<UserService>() {
            override fun getUserLive(userId: String): LiveData<Optional<User>> = MutableLiveData(Optional.Empty)
        }
        override fun syncService() = object : SyncService by unimplemented<SyncService>() {
            override fun getSyncStateFlow(): Flow<SyncState> = flowOf(SyncState.Running)
            override fun getSyncRequestStateFlow(): Flow<SyncRequestState> =
                    flowOf(SyncRequestState.IncrementalSyncRequestState.Failed)
            override fun syncResponses(): Flow<SyncResponse> = emptyFlow()
        }
    }

    @Test
    fun theHomeScreenTellsAWhoAmIOutageAndTheSelectedNetworksBridgeError() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val viewModel = HomeDetailViewModel_Factory.newInstance(
                HomeDetailViewState(), session, VectorDataStore(app), spaceStateHandler, StringProvider(app.resources), unimplemented(), NoOpClock()
        )
        idle()
        withState(viewModel) {
            assertEquals(SyncState.Running, it.syncState)
            assertEquals(SyncRequestState.IncrementalSyncRequestState.Failed, it.homeSpaceSyncStatus)
            assertNull(it.whoamiErrorMessage)
        }

        whoAmI.value = WhoAmIState.None
        idle()
        withState(viewModel) { assertEquals(app.getString(R.string.no_connectivity_to_the_whoami_api_indicator), it.whoamiErrorMessage) }

        // The WhatsApp network's space is selected while its account reports an error.
        bridgeStates.value = mapOf("whatsapp" to bridge(message = "Logged out"))
        spaceId.post("!_beeper_whatsapp")
        idle()
        withState(viewModel) { assertEquals("WhatsApp: Logged out", it.bridgeErrorMessage) }

        spaceId.post("!_beeper_low_priority")
        idle()
        withState(viewModel) { assertNull(it.bridgeErrorMessage) }
    }

    private fun bridge(message: String) = WhoAmI.User.Bridge(
            WhoAmI.User.Bridge.BridgeState("me", "RUNNING", "bridge", "2026-01-01", null),
            mutableMapOf("r1" to WhoAmI.User.Bridge.RemoteState(false, true, "BAD_CREDENTIALS", "r1", "Me", 0L, 0, "@me:example.org", null, null, message))
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
