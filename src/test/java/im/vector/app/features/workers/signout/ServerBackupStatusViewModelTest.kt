package im.vector.app.features.workers.signout

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerBackupStatusViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private var state = KeysBackupState.Disabled
    private var listener: KeysBackupStateListener? = null

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun keysBackupService() = object : KeysBackupService by unimplemented<KeysBackupService>() {
                override fun getState() = state
                override fun addListener(listener: KeysBackupStateListener) {
                    this@ServerBackupStatusViewModelTest.listener = listener
                }
                override fun getTotalNumbersOfKeys() = 12
                override fun getTotalNumbersOfBackedUpKeys() = 2
            }
        }
    }

    @Test
    fun theBannerOffersTheBackupUntilClosedAndTellsWhenKeysAreBackedUp() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val viewModel = ServerBackupStatusViewModel_Factory.newInstance(ServerBackupStatusViewState(), session, preferences)
        withState(viewModel) { assertEquals(BannerState.Setup(10), it.bannerState()) }

        viewModel.handle(ServerBackupStatusAction.OnBannerClosed)
        withState(viewModel) { assertEquals(BannerState.Hidden, it.bannerState()) }

        state = KeysBackupState.BackingUp
        listener?.onStateChange(state)
        withState(viewModel) { assertEquals(BannerState.BackingUp, it.bannerState()) }

        // Closed once, the offer stays away for the next screens too.
        state = KeysBackupState.Disabled
        val next = ServerBackupStatusViewModel_Factory.newInstance(ServerBackupStatusViewState(), session, preferences)
        withState(next) { assertEquals(BannerState.Hidden, it.bannerState()) }
    }
}
