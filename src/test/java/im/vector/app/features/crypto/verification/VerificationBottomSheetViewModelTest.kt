package im.vector.app.features.crypto.verification

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import im.vector.app.core.hardware.VerificationMethodsSource
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.VectorAnalytics
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageService
import org.gallarel.android.sdk.api.session.user.UserService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raw.RawService

@RunWith(RobolectricTestRunner::class)
class VerificationBottomSheetViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val listeners = mutableListOf<VerificationListener>()
    private val readied = mutableListOf<Pair<List<VerificationMethod>, String>>()
    private val incoming = VerificationRequest("tx1", "@bob:server", isIncoming = true, isFinished = false)

    private val verificationService = object : VerificationService by unimplemented<VerificationService>() {
        override fun addListener(listener: VerificationListener) {
            listeners += listener
        }

        override fun getExistingVerificationRequest(otherUserId: String, transactionId: String) = incoming.takeIf { transactionId == it.transactionId }

        override suspend fun readyPendingVerification(methods: List<VerificationMethod>, otherUserId: String, transactionId: String) {
            readied += methods to transactionId
            listeners.forEach { it.verificationRequestUpdated(incoming.copy(isReady = true)) }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@alice:server"
        override fun userService() = object : UserService by unimplemented<UserService>() {
            override fun getUser(userId: String) = null
        }
        override fun sharedSecretStorageService() = object : SharedSecretStorageService by unimplemented<SharedSecretStorageService>() {
            override fun getDefaultKey() = null
        }
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun verificationService() = this@VerificationBottomSheetViewModelTest.verificationService
        }
    }

    @Test
    fun anIncomingRequestIsAcceptedWithTheMethodsTheDeviceSupportsAndTheOtherSidesUpdateIsShown() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val viewModel = VerificationBottomSheetViewModel_Factory.newInstance(
                VerificationBottomSheetViewState(VerificationArgs("@bob:server", "tx1")),
                RawService(),
                session,
                SupportedVerificationMethodsProvider_Factory.newInstance(VerificationMethodsSource(app)),
                StringProvider(app.resources),
                allocate(Matrix::class.java),
                unimplemented<VectorAnalytics>()
        )
        withState(viewModel) { assertEquals(incoming, it.pendingRequest()) }

        viewModel.handle(VerificationAction.ReadyPendingVerification)

        // The test device has no camera: it can compare emojis and show a QR code, not scan one.
        assertEquals(listOf(listOf(VerificationMethod.SAS, VerificationMethod.QR_CODE_SHOW) to "tx1"), readied)
        withState(viewModel) { assertEquals(true, it.pendingRequest()?.isReady) }
    }

    private fun <T> allocate(type: Class<T>): T {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
}
