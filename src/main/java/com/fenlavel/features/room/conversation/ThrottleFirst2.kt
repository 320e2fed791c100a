/*
 * Runs the throttled collection inside coroutineScope. The window timers launched for each
 * forwarded value are then children of this collection and are cancelled along with it.
 */
package com.fenlavel.features.room.conversation

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottleFirst2(
    private val thisRun: Flow<Any?>,
    private val job: Ref.ObjectRef<Job>,
    private val windowDuration: Long,
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        coroutineScope {
            ThrottleFirst2Inner(thisRun, job, flow, windowDuration)(this)
        }
    }
}
