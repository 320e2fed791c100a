package org.gallarel.android.sdk.api.auth.data

/**
 * How a chat server lets one sign in: its login types (such as "m.login.password") and its address.
 */
data class LoginFlowResult(
        val supportedLoginTypes: List<String>,
        val homeServerUrl: String
)
