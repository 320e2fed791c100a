/*
 * The send progress is one of four singleton states or a Failure. A Failure carries three nullable
 * text fields and the Boolean flags isCertain, canRetry and isEdit.
 */
package app.chat.bubble

sealed class SendStatus {
    object Sending : SendStatus()
    object Sent : SendStatus()
    object Delivered : SendStatus()
    object Read : SendStatus()
    data class Failure(val error: String?,
                       val message: String?,
                       val reason: String?,
                       val isCertain: Boolean,
                       val canRetry: Boolean,
                       val isEdit: Boolean) : SendStatus()
}
