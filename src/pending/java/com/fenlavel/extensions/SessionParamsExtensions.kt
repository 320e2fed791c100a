package com.fenlavel.extensions

import com.fenlavel.api.WhoAmI
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import k10.c_2
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lz.t_2
import lz.u_2
import org.gallarel.android.sdk.api.failure.Failure
import retrofit2.HttpException

val matrixPrefixRegex = """^matrix\.""".toRegex()
fun c_2.toApiHost(): String? {
	return i?.replace(matrixPrefixRegex, "api.")
}

fun c_2.getHomeserverDomain(): String? {
	return i?.replace(matrixPrefixRegex, "")
}

fun c_2.getUserLocalpart(): String {
	return e
		.split(":")[0]
		.substring(1)
}

suspend fun c_2.whoAmI(canRetry: Boolean): WhoAmI? {
	return withContext(Dispatchers.IO) {
		val url = "https://${this@whoAmI.toApiHost()}/whoami"
		val fetch: suspend () -> WhoAmI? = {
			val client = t_2(t_2.a_2().apply {
				d(3, TimeUnit.MINUTES)
				f(3, TimeUnit.MINUTES)
				b(3, TimeUnit.MINUTES)
				vb.f_2.i(this, this@whoAmI.a.b)
			})
			val response = FirebasePerfOkHttpClient.execute(
				client.a(
					u_2.a_2().f("GET", null)
						.i(url)
						.b()
				)
			)
			if (!response.k()) throw IOException("GET $url -> HTTP ${response.Q}")
			val body = response.Z?.string()?.also {
				pb0.a_2.a.v(it)
			}
			body?.let { WhoAmI.fromString(it) }
		}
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
					org.gallarel.android.sdk.internal.network.b.c(se, null)
				} else {
					se
				}

				val request = (se as? HttpException)?.response()?.a?.H
				if (request == null) {
					pb0.a_2.a.e("Exception when executing request: $t")
				} else {
					pb0.a_2.a.e("Exception when executing request ${request.b_4} ${request.a.i.substringBefore("?")}")
				}
				// A non-null mapped failure is thrown at once, with no retry.
				val failure = s60.b.b(t)
				if (failure != null) throw failure
				// Both retry paths share this counter, so at most four attempts are made in total.
				++attempt
				if (a3.b.M0(t) && attempt < maxAttempts) {
					val retryAfter = a3.b.s0(t, 1_000L)
					// A requested wait above 32 seconds fails at once instead of sleeping.
					if (retryAfter > maxBackoff) throw t
					delay(retryAfter)
					continue
				}
				if (canRetry && attempt < maxAttempts && a3.b.h1(t)) {
					delay(backoff)
					// Waits run 1, 2 and 4 seconds; the 32-second cap is never reached within four
					// attempts.
					backoff = minOf(backoff * 2, maxBackoff)
					continue
				}
				// IOException becomes NetworkConnection and server errors pass through unchanged.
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
