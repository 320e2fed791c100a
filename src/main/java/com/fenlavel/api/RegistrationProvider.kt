/*
 * Obtains an SMS bridge appservice registration for the logged-in Matrix user and builds OkHttp
 * clients that authenticate with its tokens. getRegistration returns the cached registration or,
 * on the first success, looks up an asmux API token via whoAmI, PUTs to an endpoint chosen by the
 * registration type, and parses the response body. The cache ignores the type argument, so the
 * first type fetched successfully is returned for every later call. getAppServicesHttpClient
 * depends on that registration for its as_token.
 */
package com.fenlavel.api

import com.fenlavel.extensions.getHomeserverDomain
import com.fenlavel.extensions.matrixPrefixRegex
import com.fenlavel.extensions.whoAmI
import com.fenlavel.sms.Registration
import com.fenlavel.sms.RegistrationType
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.addAccessToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.Session
import org.json.JSONObject
import timber.log.Timber

class RegistrationProvider(session: Session) {
    private val sessionParams = session.sessionParams

    private var registration: Registration? = null
    suspend fun getRegistration(type: RegistrationType): Registration? {
        // Only successful results are stored, so a null result makes the next call fetch again.
        return registration ?: fetchRegistration(type)?.also {
            registration = it
        }
    }

    private suspend fun fetchRegistration(type: RegistrationType): Registration? =
        try {
            // Without an asmux token no request is made at all, even for the HungryServ type,
            // whose request uses the session access token instead.
            getAsmuxToken()?.let {
                // Localpart of the "@user:server" user id
                getRegistration(sessionParams.userId.split(":")[0].substring(1), it, type)
            }.also {
                Timber.d("SMS- fetchRegistration: isHungry: ${type is RegistrationType.HungryServRegistration}")
            }?.let {
                Registration.fromString(it)
            }
        } catch (err: IOException) {
            // Only IOException is turned into null; other exceptions, such as a parse failure in
            // Registration.fromString, reach the caller.
            Timber.e(err)
            null
        }

    private suspend fun getAsmuxToken(): String? = sessionParams.whoAmI(true)?.user?.asmuxData?.api_token

    private suspend fun getRegistration(
        username: String,
        asmuxToken: String,
        type: RegistrationType
    ): String? =
        withContext(Dispatchers.IO) {
            val (urlText, token) = when (type) {
                is RegistrationType.AsmuxRegistration -> {
                    // The part of the host matched by matrixPrefixRegex is replaced with "asmux."
                    // to reach the asmux service on the same domain.
                    val homeserverUrl =
                        sessionParams.homeServerHost
                            ?.replace(matrixPrefixRegex, "asmux.")
                    "https://$homeserverUrl/_matrix/asmux/appservice/$username/androidsms" to asmuxToken
                }

                is RegistrationType.HungryServRegistration -> {
                    val provider = type.bridgeClusterId
                    val serverName = sessionParams.getHomeserverDomain()
                    ("https://$username.users.$provider.bridges.$serverName" +
                        "/hungryserv/_matrix/asmux/mxauth/appservice/$username/androidsms") to
                        sessionParams.credentials.accessToken
                }
            }
            Timber.d("SMS- registration url $urlText")
            // A fresh client is built for each request so that it carries the token chosen for
            // this type.
            val client = OkHttpClient.Builder().apply { addAccessToken(token) }.build()
            val request =
                Request.Builder().url(urlText)
                    .method("PUT", JSONObject("{push: false}").toString().toRequestBody("application/json".toMediaType()))
                    .build()
            // The body text is returned whatever the HTTP status; the result is null only when the
            // response has no body.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).body?.string()
        }

    suspend fun getAppServicesHttpClient(type: RegistrationType): OkHttpClient? {
        val registration = getRegistration(type)
        Timber.w("SMS- getAppServicesHttpClient")
        // Returns null when no registration could be obtained or when it has no as_token.
        val asToken = registration?.as_token ?: return null
        return OkHttpClient.Builder().apply { addAccessToken(asToken) }.build()
    }

    /**
     * This client uses the user's own session access token rather than the appservice token.
     */
    fun getCredentialAccessToken(): OkHttpClient =
        OkHttpClient.Builder().apply { addAccessToken(sessionParams.credentials.accessToken) }.build()
}
