/*
 * Wraps a LongArray as a list without copying it: c reports the array length, and each lookup
 * searches the array for the element's H value.
 */
package collections.primitive

import java.util.RandomAccess
import px.k_2
import qx.a_2

/**
 * Read-only list view over a [LongArray], boxing each element as [k_2].
 */
class ULongArrayList(val array: LongArray) : a_2<k_2>(), RandomAccess {

    override fun c(): Int {
        return array.size
    }

    override fun contains(element: k_2): Boolean {
        return array.contains(element.H)
    }

    /**
     * Creates a fresh wrapper on each call; a bad index throws ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): k_2 {
        return k_2(array[index])
    }

    override fun indexOf(element: k_2): Int {
        return array.indexOf(element.H)
    }

    override fun isEmpty(): Boolean {
        return array.isEmpty()
    }

    override fun lastIndexOf(element: k_2): Int {
        return array.lastIndexOf(element.H)
    }
}
