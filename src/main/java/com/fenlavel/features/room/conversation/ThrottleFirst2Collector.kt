/*
 * Upstream collector that forwards the first value of each window downstream. It then starts a
 * timer job lasting windowDuration milliseconds in the given scope, and drops values while that
 * job is active. The shared reference must already hold a job before the first value.
 */
package com.fenlavel.features.room.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ThrottleFirst2Collector(
    private val job: Ref.ObjectRef<Job>,
    private val downstream: FlowCollector<Any?>,
    private val scope: CoroutineScope,
    private val windowDuration: Long,
) : FlowCollector<Any?> {
    suspend override fun emit(value: Any?) {
        // Values arriving while the current window is still open are dropped
        if (job.element.isActive) {
            return
        }
        downstream.emit(value)
        // The window opens only after downstream.emit returns. With 300 and instant delivery,
        // values at 0, 100 and 350 forward the first and third.
        job.element = scope.launch { delay(windowDuration) }
    }
}
