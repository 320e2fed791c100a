package org.gallarel.android.sdk.api.util

/**
 * A value that may be absent, for streams that cannot carry null: [Value] holds one, [Empty] none.
 */
sealed class Optional<out T : Any> {
    data class Value<out T : Any>(val value: T) : Optional<T>()

    object Empty : Optional<Nothing>()

    /** The value held, or null for [Empty]. */
    fun value(): T? = (this as? Value)?.value
}
