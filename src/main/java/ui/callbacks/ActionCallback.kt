/*
 * No-argument action; as a fun interface, a lambda can implement it.
 */
package ui.callbacks

fun interface ActionCallback {
    operator fun invoke()
}
