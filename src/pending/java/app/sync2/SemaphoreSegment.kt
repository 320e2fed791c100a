/*
 * One segment of a linked chain of semaphore cells, holding SEGMENT_SIZE atomic slots that
 * handlers set, for example to CANCELLED.
 */
package app.sync2

import internal.lockfree.AudioRecorder
import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : AudioRecorder<SemaphoreSegment>(id, prev, pointers) {
    val cells = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)

    /**
     * Tells the base class how many slots exist, equal to the length of cells.
     */
    override val maxSlots: Int
        get() = SemaphoreConstants.SEGMENT_SIZE

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
