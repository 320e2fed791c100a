package im.vector.app.features.rageshake

/**
 * What a bug report is about.
 */
enum class ReportType {
    BUG_REPORT,
    SUGGESTION,
    SUPPORT_REQUEST,
    PREVIEW_DECRYPTION_FAILED,
}
