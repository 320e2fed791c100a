package app.factories

import org.gallarel.android.sdk.api.failure.GlobalError

/**
 * Receives the request errors that concern the whole session rather than the one request.
 */
interface SessionContext {
    fun handleGlobalError(globalError: GlobalError)
}
