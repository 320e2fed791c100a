/*
 * Completion callback that cancels the job held in the shared reference, closing any open throttle
 * window whatever the cause.
 */
package com.fenlavel.features.room.conversation

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottleFirst1(
    private val job: Ref.ObjectRef<Job>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable?) {
        job.element.cancel()
    }
}
