package org.gallarel.android.sdk.api

/**
 * Receives the result of an SDK call that answers later.
 */
interface MatrixCallback<in T> {
    fun onSuccess(data: T)

    fun onFailure(failure: Throwable)
}
