/*
 * Single-method contract for objects that release held resources.
 */
package common.disposable

interface Disposable {
    fun dispose()
}
