package com.fenlavel.sms

import android.content.Context
import com.fenlavel.extensions.getHomeserverDomain
import com.fenlavel.extensions.getUserLocalpart
import com.fenlavel.extensions.matrixPrefixRegex
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.json.JSONObject

/**
 * The bridge program's config (YAML): the server it bridges to (asmux, or the user's hungryserv on its bridge
 * cluster, as the registration was made), the app service registration it acts under and the user it bridges for.
 */
fun getConfig(context: Context, registration: Registration, registrationType: RegistrationType, sessionParams: SessionParams): String {
    val address = when (registrationType) {
        is RegistrationType.AsmuxRegistration -> "https://${sessionParams.homeServerHost?.replace(matrixPrefixRegex, "asmux.")}"
        is RegistrationType.HungryServRegistration ->
            "https://${sessionParams.getUserLocalpart()}.users.${registrationType.bridgeClusterId}.bridges.${sessionParams.getHomeserverDomain()}/hungryserv"
    }
    fun quote(value: String?) = JSONObject.quote(value.orEmpty())
    return """
        |homeserver:
        |    address: ${quote(address)}
        |    domain: ${quote(sessionParams.getHomeserverDomain())}
        |appservice:
        |    id: ${quote(registration.id)}
        |    as_token: ${quote(registration.as_token)}
        |    hs_token: ${quote(registration.hs_token)}
        |    bot_username: ${quote(registration.sender_localpart)}
        |bridge:
        |    user: ${quote(sessionParams.userId)}
        |    username_template: ${quote(registration.namespaces.users.firstOrNull()?.getUsernameTemplate())}
        |""".trimMargin()
}
