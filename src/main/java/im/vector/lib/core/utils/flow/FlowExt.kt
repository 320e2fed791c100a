package im.vector.lib.core.utils.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes a value on only when at least [windowDurationMillis] have gone by since the last value it passed
 * on; the values in between are dropped.
 */
fun <T> Flow<T>.throttle(windowDurationMillis: Long): Flow<T> = flow {
    var lastEmission = Long.MIN_VALUE
    collect { value ->
        val now = System.currentTimeMillis()
        if (lastEmission == Long.MIN_VALUE || now - lastEmission >= windowDurationMillis) {
            lastEmission = now
            emit(value)
        }
    }
}

/**
 * Passes a value on at most once every [minimumIntervalMillis], the latest one: the values that come in between are
 * dropped but the last, which is passed on when the interval is over.
 */
fun <T> Flow<T>.rateLimit(minimumIntervalMillis: Long): Flow<T> = conflate().transform {
    emit(it)
    delay(minimumIntervalMillis)
}
