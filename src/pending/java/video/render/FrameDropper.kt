/*
 * Holds the reciprocals of the source and target frame rates, such as 1/30, with a counter and
 * accumulator that start at zero.
 */
package video.render

import logging.Logger

internal class FrameDropper(sourceFrameRate: Int, targetFrameRate: Int) {
    val logger = Logger("FrameDropper", 1)
    val inverseSourceRate = 1.0 / sourceFrameRate
    val inverseTargetRate = 1.0 / targetFrameRate
    var frameCounter = 0
    var frameAccumulator = 0.0
}
