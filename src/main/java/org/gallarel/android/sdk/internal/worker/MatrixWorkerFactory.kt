/*
 * WorkManager asks this factory for a worker by class name. Each name it knows is matched to that
 * worker's constructor, which gets the context, the parameters and the one shared session manager.
 * An unknown name returns null, which leaves creation to other factories.
 */
package org.gallarel.android.sdk.internal.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.fenlavel.work.DownloadBackupKeysWork
import com.fenlavel.sms.SmsPauseBridgeWork
import com.fenlavel.sms.SmsResumeBridgeWork
import com.fenlavel.sms.SmsStartBridgeWork
import com.fenlavel.sms.SmsSyncWindowBridgeWork
import com.fenlavel.sms.SmsStopBridgeWork
import com.fenlavel.sms.SmsYeetBridgeWork
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.session.localsearch.EventIndexerWorker
import org.gallarel.android.sdk.internal.session.room.send.RedactEventWorker

/**
 * Creates the SDK's own workers, each with the [SessionManager] they take; null for any other
 * class name, so that the app's factory can create it.
 */
class MatrixWorkerFactory(private val sessionManager: SessionManager) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Matching uses the fully qualified name from Class.name. Work enqueued under a class name
        // that no longer matches any branch reaches else and gets null.
        return when (workerClassName) {
            // All nine workers take the same three arguments. A new worker needs both its import
            // and a branch here, or it falls through to else.
            EventIndexerWorker::class.java.name -> EventIndexerWorker(appContext, workerParameters, sessionManager)
            DownloadBackupKeysWork::class.java.name -> DownloadBackupKeysWork(appContext, workerParameters, sessionManager)
            SmsPauseBridgeWork::class.java.name -> SmsPauseBridgeWork(appContext, workerParameters, sessionManager)
            SmsStopBridgeWork::class.java.name -> SmsStopBridgeWork(appContext, workerParameters, sessionManager)
            SmsYeetBridgeWork::class.java.name -> SmsYeetBridgeWork(appContext, workerParameters, sessionManager)
            SmsStartBridgeWork::class.java.name -> SmsStartBridgeWork(appContext, workerParameters, sessionManager)
            SmsResumeBridgeWork::class.java.name -> SmsResumeBridgeWork(appContext, workerParameters, sessionManager)
            SmsSyncWindowBridgeWork::class.java.name -> SmsSyncWindowBridgeWork(appContext, workerParameters, sessionManager)
            RedactEventWorker::class.java.name -> RedactEventWorker(appContext, workerParameters, sessionManager)
            else -> null
        }
    }
}
