/*
 * Provides the WorkManager worker that DefaultLocalSearchService schedules for indexing. doWork
 * only logs and returns success, so every scheduled run, whether one-time or periodic, finishes at
 * once without indexing anything.
 */
package org.gallarel.android.sdk.internal.session.localsearch

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import org.gallarel.android.sdk.internal.SessionManager

internal class EventIndexerWorker(context: Context, params: WorkerParameters, sessionManager: SessionManager) :
    CoroutineWorker(context, params) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        Timber.d("EventIndexerWorker is disabled -> finishing worker")
        return Result.success()
    }
}
