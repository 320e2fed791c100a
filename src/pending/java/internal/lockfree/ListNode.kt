/*
 * Doubly linked node whose links are volatile and whose next link may hold the CLOSED marker,
 * which is read as no successor. unlink splices a node out by joining its nearest live neighbours,
 * skipping any node that reports isRemoved, and repeats until neither neighbour is removed. The
 * companion exposes field updaters for both links.
 */
package internal.lockfree

import markers.CLOSED
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Nodes define a doubly-linked list data structure.
 */
internal abstract class ListNode<N : ListNode<N>> internal constructor(prev: N?) {
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    val isTail: Boolean
        get() = _next.let { if (it === CLOSED) null else it as ListNode<*>? } == null

    fun unlink() {
        while (true) {
            // nearest previous node that is not removed
            var prev = _prev as ListNode<*>?
            while (prev != null && prev.isRemoved()) {
                prev = prev._prev as ListNode<*>?
            }

            // nearest next node that is not removed
            var next = (_next.let { if (it === CLOSED) null else it as ListNode<*>? })!!
            while (next.isRemoved()) {
                next = (next._next.let { if (it === CLOSED) null else it as ListNode<*>? })!!
            }

            // link them past this node
            next._prev = prev
            // A first node has no previous node, so only next's back link is written.
            if (prev != null) {
                prev._next = next
            }

            // retry while either neighbour was removed concurrently
            if (next.isRemoved() || prev != null && prev.isRemoved()) continue
            return
        }
    }

    /**
     * Subclasses decide removal; unlink skips any node that reports true.
     */
    abstract fun isRemoved(): Boolean

    internal companion object {
        /**
         * Both updaters find their fields by name; renaming _next or _prev makes companion
         * initialization fail.
         */
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<ListNode<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java,
            Any::class.java,
            "_next"
        )

        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<ListNode<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java,
            Any::class.java,
            "_prev"
        )

        fun getNext(node: Segment): Any? = (node as ListNode<*>)._next
    }
}
