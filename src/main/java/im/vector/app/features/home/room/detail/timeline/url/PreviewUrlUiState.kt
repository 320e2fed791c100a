package im.vector.app.features.home.room.detail.timeline.url

import linkpreview.LinkPreview

/** The preview of the first link of a message, as its row shows it. */
sealed interface PreviewUrlUiState {
    /** No preview loaded (yet). */
    object Unknown : PreviewUrlUiState

    /** The preview of [url] in the message [eventId]. */
    data class Data(val eventId: String, val url: String, val linkPreviewData: LinkPreview) : PreviewUrlUiState
}
