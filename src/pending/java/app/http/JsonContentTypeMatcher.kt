/*
 * Decides whether a content type is JSON, accepting application/json or any application/...+json
 * type.
 */
package app.http

import io.ktor.http.ContentType
import negotiation.ContentTypeMatcher

class JsonContentTypeMatcher : ContentTypeMatcher {
    override fun matches(contentType: ContentType): Boolean {
        if (ContentType.Application.Json.match(contentType)) return true

        // Parameters are dropped first, so application/problem+json; charset=utf-8 becomes
        // application/problem+json and still ends with +json.
        val types = when {
            contentType.parameters.isNotEmpty() -> ContentType(contentType.contentType, contentType.contentSubtype).toString()
            else -> contentType.toString()
        }

        return types.startsWith("application/") && types.endsWith("+json")
    }
}
