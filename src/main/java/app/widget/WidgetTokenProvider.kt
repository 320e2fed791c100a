/*
 * Declares one suspending token fetch per service, with refresh and caching chosen by flags.
 */
package app.widget

interface WidgetTokenProvider {

    suspend fun fetchToken(
        serviceId: String,
        params: Map<String, String>,
        freshenToken: Boolean,
        storeInCache: Boolean,
    ): String?
}
