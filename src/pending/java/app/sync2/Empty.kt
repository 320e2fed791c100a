/*
 * Wraps one nullable value, which prints as Empty[value].
 */
package app.sync2

class Empty(@JvmField val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
