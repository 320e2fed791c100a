package im.vector.app.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A stream of values.
 */
interface DataSource<T> {
    fun stream(): Flow<T>
}

interface MutableDataSource<T> : DataSource<T> {
    fun post(value: T)
}

/**
 * Hands subscribers only the values posted after they subscribed.
 */
open class PublishDataSource<T> : MutableDataSource<T> {

    private val mutableFlow = MutableSharedFlow<T>(extraBufferCapacity = Int.MAX_VALUE)

    override fun stream(): Flow<T> = mutableFlow

    override fun post(value: T) {
        mutableFlow.tryEmit(value)
    }
}
