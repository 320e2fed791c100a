/*
 * Holds one session's services for its background workers and fills the workers' fields from them.
 * Each service is built on first use and kept, so every worker and the session's own sync see the
 * same instances. The key backup service, the crypto service and the local key restore form a
 * chain: each takes the one before it. All of them sit on the session's own crypto service, read
 * through a cast.
 */
package org.gallarel.android.sdk.internal.session

import app.account.data.AccountDataTask
import android.content.Context
import app.di4.SdkComponent
import com.fenlavel.android.sdk.internal.crypto.LocalBackupKeyRestore
import com.zhuinden.monarchy.Monarchy
import dagger.Lazy
import app.factories.SessionContext
import com.fenlavel.work.DownloadBackupKeysWork
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.pushers.PushersService
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService
import org.gallarel.android.sdk.internal.crypto.NoEngineCryptoService
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext
import org.gallarel.android.sdk.internal.session.pushers.DefaultPushersService
import org.gallarel.android.sdk.internal.session.pushers.PushersAPI
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import org.gallarel.android.sdk.internal.session.room.send.RedactEventWorker
import retrofit2.Retrofit
import roomfactory.RoomSummaryStore

/**
 * The services of one session that its workers take, each built when first used and kept.
 */
internal class DefaultSdkComponent(
        private val context: Context,
        private val session: Session,
        retrofit: Retrofit,
        private val globalErrorReceiver: SessionContext,
        sessionScope: CoroutineScope,
        private val monarchy: Lazy<Monarchy>,
        private val updateUserAccountDataTask: Lazy<AccountDataTask>
) : SdkComponent {

    /**
     * One Retrofit proxy for the key backup endpoints, given both to the backup service and
     * straight to download workers.
     */
    private val keysBackupApi by lazy { retrofit.create(KeysBackupContext::class.java) }

    /**
     * A getter, so the session's crypto service is fetched on each read; the cast throws
     * ClassCastException if the session was given any other crypto service type.
     */
    private val engine get() = session.cryptoService() as NoEngineCryptoService

    private val keysBackupService by lazy { DefaultKeysBackupService(keysBackupApi, globalErrorReceiver, sessionScope, engine) }

    /**
     * Not private: the session manager's sync service reads it to pass on each decryption step.
     */
    val cryptoService by lazy { DefaultCryptoService(keysBackupService, engine) }

    private val localBackupKeyRestore by lazy {
        LocalBackupKeyRestore(context, keysBackupService, CoroutineDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO, Dispatchers.Default, Dispatchers.Default),
                cryptoService)
    }

    override fun session() = session

    /**
     * A new data source on every call, all of them over the same store handle.
     */
    override fun userAccountDataDataSource() = UserAccountDataDataSource(monarchy.get())

    override fun updateUserAccountDataTask() = updateUserAccountDataTask.get()

    private val pushersService by lazy { DefaultPushersService(retrofit.create(PushersAPI::class.java), globalErrorReceiver) }

    override fun pushersService(): PushersService = pushersService

    /**
     * Workers are built by the system, not here, so they get their dependencies by these field
     * writes; the instances are the kept ones above.
     */
    override fun inject(worker: DownloadBackupKeysWork) {
        worker.session = session
        worker.cryptoService = cryptoService
        worker.roomKeysApi = keysBackupApi
        worker.defaultKeysBackupService = keysBackupService
        worker.localBackupKeyRestore = localBackupKeyRestore
    }

    /**
     * A proxy of its own, apart from the one the session manager makes for rooms.
     */
    private val roomAPI by lazy { retrofit.create(RoomSummaryStore::class.java) }

    override fun inject(worker: RedactEventWorker) {
        worker.roomAPI = roomAPI
        worker.globalErrorReceiver = globalErrorReceiver
    }
}
