package engine.client

/**
 * Open so engine-specific configs can extend it. threadCount defaults to 4.
 */
open class EngineConfig {
    /**
     * A number of concurrent threads engine can use for IO operations.
     */
    open var threadCount = 4
}
