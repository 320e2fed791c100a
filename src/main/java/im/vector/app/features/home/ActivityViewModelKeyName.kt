/*
 * Wraps a key-producing function and calls it again on every invocation rather than caching the
 * result.
 */
package im.vector.app.features.home

class ActivityViewModelKeyName(private val keyFactory: () -> String) : () -> String {
override fun invoke(): String = keyFactory.invoke()
}
