package sendstatus

/**
 * The bridge's report on sending a message to its network: still sending, or failed with its error, details and
 * reason, whether the failure is certain and whether sending again may work.
 */
data class MessageSendStatus(
        val isSending: Boolean,
        val error: String? = null,
        val details: String? = null,
        val reason: String? = null,
        val isCertain: Boolean? = null,
        val canRetry: Boolean? = null
)
