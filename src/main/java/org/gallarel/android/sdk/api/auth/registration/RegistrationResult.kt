package org.gallarel.android.sdk.api.auth.registration

import org.gallarel.android.sdk.api.session.Session

/** What a step of a sign-up gives: the new account's [Success], or the stages the server still asks for. */
sealed interface RegistrationResult {
    data class Success(val session: Session) : RegistrationResult
    data class FlowResponse(val flowResult: FlowResult) : RegistrationResult
}

/**
 * The stages (such as "m.login.dummy") of the server's flow still to do, those done, the policies its terms stage asks to
 * accept and the site key of its captcha stage.
 */
data class FlowResult(val missingStages: List<String>, val completedStages: List<String>, val termsPolicies: List<TermPolicy> = emptyList(),
                      val captchaPublicKey: String? = null)

/** A policy of the server's terms: its [name] and the [url] to read it at. */
data class TermPolicy(val name: String, val url: String)
