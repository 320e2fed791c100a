/*
 * Callback pair for a native async call, receiving an error code with optional message or a typed
 * result.
 */
package com.fenlavel.android_seshat.util

interface NativeAsyncResultCallback<T> {
    fun onError(errorCode: Int, errorMessage: String = "")
    fun onResult(result: T)
}
