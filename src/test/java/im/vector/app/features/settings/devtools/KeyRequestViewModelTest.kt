package im.vector.app.features.settings.devtools

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.model.AuditTrail
import org.gallarel.android.sdk.api.session.crypto.model.TrailType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyRequestViewModelTest {

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override suspend fun getGossipingEvents() = listOf(
                    AuditTrail(2_000L, TrailType.OutgoingKeyForward, "!room:server", "S1", "@alice:server", "PHONE"),
                    AuditTrail(1_000L, TrailType.IncomingKeyRequest, null, null, "@alice:server", null)
            )
        }
    }

    @Test
    fun theKeySharingEventsAreExportedOneLineEach() {
        Mavericks.initialize(ApplicationProvider.getApplicationContext(),
                MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val viewModel = KeyRequestViewModel_Factory.newInstance(KeyRequestViewState(), session)

        viewModel.handle(KeyRequestAction.ExportAudit)

        withState(viewModel) {
            assertEquals(Success(
                    "2000 | OutgoingKeyForward | @alice:server | PHONE | !room:server | S1\n" +
                            "1000 | IncomingKeyRequest | @alice:server | - | - | -"
            ), it.exporting)
        }
    }
}
