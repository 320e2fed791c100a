package org.gallarel.android.sdk.api.auth.login

/**
 * Reports the user's logins to the onboarding-flow service.
 */
interface UserflowService {
    suspend fun sendLoginEvent()
}
