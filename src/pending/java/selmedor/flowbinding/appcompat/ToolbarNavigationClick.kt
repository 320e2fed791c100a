/*
 * Emits Unit on toolbar navigation clicks as a conflated flow, attaching the listener when
 * collection starts and clearing it when the collector cancels.
 */
package selmedor.flowbinding.appcompat

import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import selmedor.flowbinding.common.checkMainThread

fun MaterialToolbar.navigationClicks(): Flow<Unit> {
    return callbackFlow<Unit> {
        checkMainThread()
        setNavigationOnClickListener {
            trySend(Unit)
        }
        awaitClose {
            setNavigationOnClickListener(null)
        }
    }.conflate()
}
