/*
 * Single CompletableResult value with no type or content, unlike CompletableContent.
 */
package app.composer

object NoContent : CompletableResult()
