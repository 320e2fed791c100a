package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.auth.registration.FlowResult
import org.gallarel.android.sdk.api.auth.registration.TermPolicy

/** The body of a sign-up request: the stage being done ([auth]) and the account asked for. */
internal data class RegistrationParams(
        val auth: Map<String, Any?>? = null,
        val username: String? = null,
        val password: String? = null,
        @Json(name = "initial_device_display_name") val initialDeviceDisplayName: String? = null
)

/** The server's answer while stages are missing: its flows, the stages done, the sign-up's session and the stages' params. */
internal data class RegistrationFlowResponse(
        val flows: List<InteractiveAuthenticationFlow>? = null,
        val completed: List<String>? = null,
        val session: String? = null,
        val params: Map<String, Any?>? = null
) {
    /**
     * The stages of the server's first flow that are not done yet, with the terms stage's policies (in English, or their
     * first language) and the captcha stage's site key.
     */
    fun toFlowResult() = FlowResult(
            missingStages = flows?.firstOrNull()?.stages.orEmpty().filterNot { it in completed.orEmpty() },
            completedStages = completed.orEmpty(),
            termsPolicies = ((params?.get("m.login.terms") as? Map<*, *>)?.get("policies") as? Map<*, *>).orEmpty().values.mapNotNull { policy ->
                val texts = (policy as? Map<*, *>)?.filterKeys { it != "version" }?.values?.filterIsInstance<Map<*, *>>()
                val text = (policy as? Map<*, *>)?.get("en") as? Map<*, *> ?: texts?.firstOrNull()
                TermPolicy(text?.get("name") as? String ?: return@mapNotNull null, text["url"] as? String ?: return@mapNotNull null)
            },
            captchaPublicKey = (params?.get("m.login.recaptcha") as? Map<*, *>)?.get("public_key") as? String
    )
}

internal data class InteractiveAuthenticationFlow(val stages: List<String>? = null)
