/*
 * Collects the upstream flow with a throttling collector bound to the given scope. It shares the
 * job reference, so each value sees the window opened by the last forwarded one.
 */
package com.fenlavel.features.room.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottleFirst2Inner(
    private val thisRun: Flow<Any?>,
    private val job: Ref.ObjectRef<Job>,
    private val flow: FlowCollector<Any?>,
    private val windowDuration: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        thisRun.collect(ThrottleFirst2Collector(job, flow, scope, windowDuration))
    }
}
