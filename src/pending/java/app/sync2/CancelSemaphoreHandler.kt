package app.sync2

import cancellation.CancellationHandler
import internal.lockfree.AudioRecorder

class CancelSemaphoreHandler(
    val segment: SemaphoreSegment,
    val index: Int
) : CancellationHandler() {
    override fun invoke(cause: Throwable?) {
        // The cell is marked cancelled before it is counted, so the count covers only marked
        // cells.
        segment.cells[index] = SemaphoreConstants.CANCELLED
        // Once every cell of the segment is cancelled, drop the segment unless it is the last one.
        if (AudioRecorder.cleanedUpdater.incrementAndGet(segment) == SemaphoreConstants.SEGMENT_SIZE && !segment.isLast())
            segment.remove()
    }

    override fun toString() = "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
