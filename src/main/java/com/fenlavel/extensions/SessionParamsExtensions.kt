/*
 * Derives host names and the user localpart from session parameters, and fetches the account's
 * whoami record from the API host. whoAmI runs on the IO dispatcher and builds an authenticated
 * client on each attempt. Certificate errors are thrown at once, and rate limits wait the server's
 * delay. Temporary errors back off while canRetry allows, and other failures are mapped to a
 * Failure and thrown.
 */
package com.fenlavel.extensions

import com.fenlavel.api.WhoAmI
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.addAccessToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.getRetryDelay
import org.gallarel.android.sdk.api.failure.isRateLimitError
import org.gallarel.android.sdk.api.failure.isTemporaryError
import org.gallarel.android.sdk.internal.network.ssl.extractCertificateException
import org.gallarel.android.sdk.internal.network.toFailure
import retrofit2.HttpException
import timber.log.Timber

/**
 * The regex is anchored, so only a leading "matrix." label is rewritten: "matrix.example.org"
 * gives "api.example.org" from toApiHost and "example.org" from getHomeserverDomain.
 */
val matrixPrefixRegex = """^matrix\.""".toRegex()
fun SessionParams.toApiHost(): String? {
	return homeServerHost?.replace(matrixPrefixRegex, "api.")
}

fun SessionParams.getHomeserverDomain(): String? {
	return homeServerHost?.replace(matrixPrefixRegex, "")
}

fun SessionParams.getUserLocalpart(): String {
	return userId
		.split(":")[0]
		.substring(1)
}

suspend fun SessionParams.whoAmI(canRetry: Boolean): WhoAmI? {
	return withContext(Dispatchers.IO) {
		val url = "https://${this@whoAmI.toApiHost()}/whoami"
		val fetch: suspend () -> WhoAmI? = {
			val client = OkHttpClient.Builder().apply {
				connectTimeout(3, TimeUnit.MINUTES)
				readTimeout(3, TimeUnit.MINUTES)
				writeTimeout(3, TimeUnit.MINUTES)
				addAccessToken(this@whoAmI.credentials.accessToken)
			}.build()
			val response = FirebasePerfOkHttpClient.execute(
				client.newCall(
					Request.Builder().method("GET", null)
						.url(url)
						.build()
				)
			)
			if (!response.isSuccessful) {
				// Closing the response before throwing releases its connection, and the retry loop
				// below then handles the IOException.
				response.close()
				throw IOException("GET $url -> HTTP ${response.code}")
			}
			val body = response.body?.string()?.also {
				Timber.v(it)
			}
			body?.let { WhoAmI.fromString(it) }
		}
		// Both retry paths stop once attempt reaches maxAttempts, so at most four fetches run,
		// with backoff waits of 1s, 2s and then 4s.
		var result: WhoAmI? = null
		var attempt = 0
		var backoff = 1_000L
		val maxBackoff = 32_000L
		val maxAttempts = 4
		// Rate-limited requests wait the server's delay; other retryable errors back off exponentially when allowed.
		while (true) {
			try {
				result = fetch()
				break
			} catch (se: Throwable) {
				val t = if (se is KotlinNullPointerException) {
					IllegalStateException("The request returned a null body")
				} else if (se is HttpException) {
					se.toFailure(null)
				} else {
					se
				}

				val request = (se as? HttpException)?.response()?.raw()?.request
				if (request == null) {
					Timber.e("Exception when executing request: $t")
				} else {
					Timber.e("Exception when executing request ${request.method} ${request.url.toString().substringBefore("?")}")
				}
				val failure = t.extractCertificateException()
				if (failure != null) throw failure
				++attempt
				// A server delay above maxBackoff aborts instead of waiting, and 1000 ms is used
				// when the server gives none. This path ignores canRetry.
				if (t.isRateLimitError() && attempt < maxAttempts) {
					val retryAfter = t.getRetryDelay(1_000L)
					if (retryAfter > maxBackoff) throw t
					delay(retryAfter)
					continue
				}
				if (canRetry && attempt < maxAttempts && t.isTemporaryError()) {
					delay(backoff)
					backoff = minOf(backoff * 2, maxBackoff)
					continue
				}
				// IO errors become a network-connection failure, server failures and cancellation
				// pass through, and anything else is wrapped as unknown.
				throw when (t) {
					is IOException -> Failure.NetworkConnection(t)
					is Failure.ServerError, is Failure.OtherServerError, is CancellationException -> t
					else -> Failure.Unknown(t)
				}
			}
		}
		result
	}
}
