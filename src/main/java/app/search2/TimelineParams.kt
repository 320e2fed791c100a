/*
 * Parameters for a room timeline request: an optional start token, a direction and a page limit.
 */
package app.search2

data class Params(
    val roomId: String,
    val from: String?,
    val direction: String?,
    val limit: Int,
)
