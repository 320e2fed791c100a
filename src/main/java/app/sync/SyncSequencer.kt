/*
 * Named SemaphoreCoroutineSequencer subclass; adds no behaviour of its own.
 */
package app.sync

import org.gallarel.android.sdk.internal.task.SemaphoreCoroutineSequencer

class SyncSequencer : SemaphoreCoroutineSequencer()
