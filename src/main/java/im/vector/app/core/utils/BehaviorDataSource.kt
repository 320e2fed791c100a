package im.vector.app.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one value and streams it: a new collector gets the current value first, then every value
 * posted after it.
 */
open class BehaviorDataSource<T>(initialValue: T) : MutableDataSource<T> {
    private val state = MutableStateFlow(initialValue)

    val currentValue: T
        get() = state.value

    override fun post(value: T) {
        state.value = value
    }

    override fun stream(): Flow<T> = state
}
