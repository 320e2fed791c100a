package app.di4

import com.fenlavel.work.DownloadBackupKeysWork
import org.gallarel.android.sdk.api.session.Session

/**
 * What one session gives the workers that run for it: each worker takes the services it needs from here.
 */
interface SdkComponent {
    fun session(): Session

    fun inject(worker: DownloadBackupKeysWork)
}
