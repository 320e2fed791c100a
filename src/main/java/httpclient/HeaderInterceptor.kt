/*
 * Copies each given name and value pair onto every outgoing request, replacing any header of the
 * same name, and then passes the request on.
 */
package httpclient

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the given headers to every request.
 */
class HeaderInterceptor(private vararg val headers: Pair<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
