package org.gallarel.android.sdk.internal.di

import android.content.Context
import androidx.work.WorkManager

/**
 * The WorkManager that runs a session's background work, and the tag put on all of that session's work.
 */
internal class WorkManagerProvider(context: Context, sessionId: String) {
    val workManager: WorkManager = WorkManager.getInstance(context)

    val workerTag = "SessionWork-$sessionId"
}
