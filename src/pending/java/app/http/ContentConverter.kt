/*
 * Declares reading response content, writing request content, and building a ContentCall from a
 * value and its ContentType.
 */
package app.http

import content.ContentCall
import input.BodyInput
import io.ktor.http.ContentType
import reader.ContentReader
import request.HttpRequestData

interface ContentConverter {
    fun readResponse(content: ContentReader, body: BodyInput): Any?

    fun writeRequest(content: HttpRequestData, body: BodyInput): Any?

    fun createCall(value: Any, contentType: ContentType): ContentCall
}
