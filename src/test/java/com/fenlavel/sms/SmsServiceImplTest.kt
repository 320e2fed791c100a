package com.fenlavel.sms

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.fenlavel.api.RegistrationProvider
import im.vector.app.test.unimplemented
import java.util.concurrent.CopyOnWriteArrayList
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmsServiceImplTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /** The works enqueued, by class name with their input: the worker factory only records them. */
    private fun recordWork(): List<Pair<String, Data>> {
        val created = CopyOnWriteArrayList<Pair<String, Data>>()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    object : Worker(appContext, workerParameters) {
                        override fun doWork() = Result.success()
                    }.also { created += workerClassName to workerParameters.inputData }
        }).build())
        return created
    }

    @Test
    fun disablingTheBridgeRunsTheStopWorkForTheSession() {
        val work = recordWork()
        val session = object : Session by unimplemented<Session>() {
            override val sessionParams = SessionParams(Credentials("@alice:chat.example", "token", "DEVICE"), "https://matrix.chat.example")
        }
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // Disabling reads no account data: a bare instance stands in for the store.
        val accountData = unsafe.allocateInstance(UserAccountDataDataSource::class.java) as UserAccountDataDataSource
        prefs.edit().putString("SMS_BRIDGE_STATE", "STARTED").commit()

        SmsServiceImpl(app, accountData, "S", StartStopBridge.instance, WorkManagerProvider(app, "S"), RegistrationProvider(session)).disableSmsBridge()

        repeat(100) { if (work.isEmpty()) Thread.sleep(20) }
        assertEquals("STOPPING", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(listOf(SmsStopBridgeWork::class.java.name to SmsBridgeWork.Params("S")),
                work.map { (name, input) -> name to WorkerParamsFactory.fromData(SmsBridgeWork.Params::class.java, input) })
    }
}
