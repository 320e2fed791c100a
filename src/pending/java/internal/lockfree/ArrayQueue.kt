/*
 * Array of 16 slots with head and tail indices at zero.
 */
package internal.lockfree

internal class ArrayQueue<T : Any> {
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0

}
