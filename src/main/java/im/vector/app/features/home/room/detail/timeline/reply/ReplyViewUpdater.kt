package im.vector.app.features.home.room.detail.timeline.reply

import kotlinx.coroutines.flow.MutableStateFlow

/** The reply quote's state of a row, as a flow: its row follows the room's [ReplyPreviewRetriever] into it. */
class ReplyViewUpdater {
    val replyUpdateState = MutableStateFlow<PreviewReplyUiState>(PreviewReplyUiState.NoReply)
}
