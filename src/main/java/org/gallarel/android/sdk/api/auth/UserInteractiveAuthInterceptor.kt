package org.gallarel.android.sdk.api.auth

/**
 * Answers the server's user-interactive authentication for a request that asks for it: [session] is the server's
 * authentication session, [stages] the stages of its first flow that are not done yet, [errCode] the server's error for
 * the last answer given (a wrong password), null at first. Returns the `auth` the request is sent again with; throwing
 * gives the request up.
 */
fun interface UserInteractiveAuthInterceptor {
    suspend fun performStage(session: String, stages: List<String>, errCode: String?): Map<String, Any>
}
