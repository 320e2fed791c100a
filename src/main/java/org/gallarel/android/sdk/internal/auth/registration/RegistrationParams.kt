package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.auth.registration.FlowResult

/** The body of a sign-up request: the stage being done ([auth]) and the account asked for. */
internal data class RegistrationParams(
        val auth: Map<String, String?>? = null,
        val username: String? = null,
        val password: String? = null,
        @Json(name = "initial_device_display_name") val initialDeviceDisplayName: String? = null
)

/** The server's answer while stages are missing: its flows, the stages done and the sign-up's session. */
internal data class RegistrationFlowResponse(
        val flows: List<InteractiveAuthenticationFlow>? = null,
        val completed: List<String>? = null,
        val session: String? = null
) {
    /** The stages of the server's first flow that are not done yet. */
    fun toFlowResult() = FlowResult(
            missingStages = flows?.firstOrNull()?.stages.orEmpty().filterNot { it in completed.orEmpty() },
            completedStages = completed.orEmpty()
    )
}

internal data class InteractiveAuthenticationFlow(val stages: List<String>? = null)
