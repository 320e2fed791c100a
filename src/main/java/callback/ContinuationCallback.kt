package callback

import org.gallarel.android.sdk.api.MatrixCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the callback's result, or with its failure.
 */
class ContinuationCallback<T>(private val continuation: Continuation<T>) : MatrixCallback<T> {
    override fun onSuccess(data: T) = continuation.resume(data)

    override fun onFailure(failure: Throwable) = continuation.resumeWithException(failure)
}
