package internal.lockfree

/**
 * Descriptor of one part of a multi-step atomic operation.
 */
internal abstract class AtomicDesc {
    /**
     * lateinit: reading it before it is assigned throws.
     */
    lateinit var operation: Consensus<*>

    internal abstract fun prepare(affected: Consensus<*>): Any?

    internal abstract fun complete(affected: Consensus<*>, failure: Any?)
}
