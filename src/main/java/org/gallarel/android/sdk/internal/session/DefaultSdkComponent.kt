package org.gallarel.android.sdk.internal.session

import app.account.data.AccountDataTask
import app.di4.SdkComponent
import com.zhuinden.monarchy.Monarchy
import dagger.Lazy
import app.factories.SessionContext
import com.fenlavel.work.DownloadBackupKeysWork
import kotlinx.coroutines.CoroutineScope
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.pushers.PushersService
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext
import org.gallarel.android.sdk.internal.session.pushers.DefaultPushersService
import org.gallarel.android.sdk.internal.session.pushers.PushersAPI
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import retrofit2.Retrofit

/**
 * The services of one session that its workers take, each built when first used and kept.
 */
internal class DefaultSdkComponent(
        private val session: Session,
        retrofit: Retrofit,
        globalErrorReceiver: SessionContext,
        sessionScope: CoroutineScope,
        private val monarchy: Lazy<Monarchy>,
        private val updateUserAccountDataTask: Lazy<AccountDataTask>
) : SdkComponent {

    private val keysBackupApi by lazy { retrofit.create(KeysBackupContext::class.java) }

    private val keysBackupService by lazy { DefaultKeysBackupService(keysBackupApi, globalErrorReceiver, sessionScope) }

    private val cryptoService by lazy { DefaultCryptoService() }

    override fun session() = session

    override fun userAccountDataDataSource() = UserAccountDataDataSource(monarchy.get())

    override fun updateUserAccountDataTask() = updateUserAccountDataTask.get()

    private val pushersService by lazy { DefaultPushersService(retrofit.create(PushersAPI::class.java), globalErrorReceiver) }

    override fun pushersService(): PushersService = pushersService

    override fun inject(worker: DownloadBackupKeysWork) {
        worker.session = session
        worker.cryptoService = cryptoService
        worker.roomKeysApi = keysBackupApi
        worker.defaultKeysBackupService = keysBackupService
    }
}
