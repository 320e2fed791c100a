package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Maps the values of a LiveData as they come.
 */
object LiveDataMapping {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
