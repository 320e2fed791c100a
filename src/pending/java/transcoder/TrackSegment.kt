package transcoder

import com.otaliastudios.transcoder.common.TrackType
import logging.Logger
import pipeline.Pipeline
import pipeline.State

/**
 * Runs the [pipeline] of one segment of a [trackType] and keeps the [state] of its last run.
 */
internal class TrackSegment(
    private val trackType: TrackType,
    private val index: Int,
    private val pipeline: Pipeline
) {
    private val logger = Logger("Segment($trackType,$index)", 1)

    /**
     * Null until the first [execute2] call.
     */
    private var state: State<Unit>? = null

    fun canAdvance2(): Boolean {
        logger.verbose("canAdvance(): state=$state")
        // True before the first run and after any Wait or Ok run. Only an Eos result stops
        // advancing.
        return state == null || state !is State.Eos
    }

    /**
     * Returns true only for Ok. Wait and Eos both return false, and the result is still kept in
     * state.
     */
    fun execute2(): Boolean {
        val steps = pipeline.steps
        pipeline.log.verbose("execute(): starting. head=${pipeline.headIndex} steps=${steps.size} remaining=${steps.size - pipeline.headIndex}")
        val head = pipeline.headIndex
        var current = pipeline.headState
        // Runs the steps from the head on and stops at the first step that has to wait.
        val result: State<Unit> = run execute@{
            steps.forEachIndexed { i, step ->
                if (i < head) return@forEachIndexed
                // A null result means the step must wait. The run ends as Wait without moving the
                // head.
                current = Pipeline.executeStep(current, step, head == 0 || i != head) ?: run {
                    pipeline.log.verbose("execute(): step ${step::class.simpleName} (#$i/${steps.size}) is waiting. headState=${pipeline.headState} headIndex=${pipeline.headIndex}")
                    return@execute State.Wait
                }
                if (current is State.Eos) {
                    pipeline.log.info("execute(): EOS from ${step::class.simpleName} (#$i/${steps.size}).")
                    // After Eos at step 2, the head becomes 3, and later calls start there with
                    // this Eos as input.
                    pipeline.headState = current
                    pipeline.headIndex = i + 1
                }
            }
            when {
                // With no steps, the segment counts as finished at once.
                steps.isEmpty() -> State.Eos(Unit)
                current is State.Eos -> State.Eos(Unit)
                else -> State.Ok(Unit)
            }
        }
        state = result
        return result is State.Ok
    }
}
