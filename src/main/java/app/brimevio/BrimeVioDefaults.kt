package app.brimevio

import im.vector.app.config.BrimeVioStrategy

/**
 * Static defaults for key sharing behavior.
 */
object BrimeVioDefaults {
    /**
     * Shared default: every reader of defaultStrategy gets WhenTyping.
     */
    val defaultStrategy: BrimeVioStrategy = BrimeVioStrategy.WhenTyping
}
