package org.gallarel.android.sdk.internal.auth.data

/**
 * The server's answer to the login flows request: one [LoginFlow] per way to sign in.
 */
internal data class LoginFlowResponse(val flows: List<LoginFlow>?)

internal data class LoginFlow(val type: String?)
