package app.di4

import com.fenlavel.work.DownloadBackupKeysWork
import app.account.data.AccountDataTask
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.pushers.PushersService
import org.gallarel.android.sdk.internal.session.room.send.RedactEventWorker
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource

/**
 * What one session gives the workers that run for it: each worker takes the services it needs from here.
 */
interface SdkComponent {
    fun session(): Session

    fun inject(worker: DownloadBackupKeysWork)

    fun inject(worker: RedactEventWorker)

    /** The user's account data in the session's store. */
    fun userAccountDataDataSource(): UserAccountDataDataSource

    /** Sets an entry of the user's account data on the server. */
    fun updateUserAccountDataTask(): AccountDataTask

    /** The account's pushers. */
    fun pushersService(): PushersService
}
