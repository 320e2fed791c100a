/*
 * Stores one decision that starts as CONSENSUS_PENDING and is replaced at most once by
 * compare-and-set, so concurrent decide calls agree. decide prepares a proposal only while the
 * decision is still pending, races it through tryDecide, then hands the winning value to finish.
 */
package internal.lockfree

import util.CONSENSUS_PENDING
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation whose outcome is decided once; later callers reuse the stored decision.
 */
internal abstract class Consensus<T> : OpDescriptor() {
    @Volatile
    private var _consensus: Any? = CONSENSUS_PENDING

    internal abstract fun prepareProposal(proposal: T): Any?

    internal open fun getPriority(): Long = 0

    abstract fun finish(proposal: T, decision: Any?)

    @Suppress("UNCHECKED_CAST")
    final override fun decide(proposal: Any?): Any? {
        var consensus = _consensus
        if (consensus === CONSENSUS_PENDING) {
            consensus = tryDecide(prepareProposal(proposal as T))
        }
        // finish runs on every call, including when an earlier caller already decided.
        finish(proposal as T, consensus)
        return consensus
    }

    internal fun tryDecide(proposal: Any?): Any? {
        val old = getConsensus()
        // This fast path skips the compare-and-set once a decision exists.
        if (old !== CONSENSUS_PENDING) return old
        // the first successful swap wins; otherwise another caller has already decided
        return if (consensusUpdater.compareAndSet(this, CONSENSUS_PENDING, proposal)) proposal
        else _consensus
    }

    fun getConsensus(): Any? = _consensus

    internal val isDecided: Boolean
        get() = _consensus !== CONSENSUS_PENDING

    final override fun affected(): Consensus<*> = this

    internal companion object {
        /**
         * The updater finds _consensus by name, so renaming that field makes class initialization
         * fail.
         */
        @JvmField
        val consensusUpdater: AtomicReferenceFieldUpdater<Consensus<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }
}
