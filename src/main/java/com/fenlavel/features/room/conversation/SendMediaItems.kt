package com.fenlavel.features.room.conversation

import android.text.SpannableString
import app.composer.ComposerMode

/**
 * Sends every media item, with the caption where the view model places it; a caption
 * that does not go with the last item is sent as a separate text message.
 */
internal suspend fun sendMediaItems(
    model: BeeperMessageComposerViewModel,
    state: ComposerMode.Media,
    text: SpannableString,
    isMarkdownEnabled: Boolean,
) {
    val mediaList = state.images
    // If messageSender is null, nothing is sent. Each item goes either with the caption or bare,
    // as shouldSendOnEnter decides.
    mediaList.forEachIndexed { index, media ->
        val send = model.shouldSendOnEnter(index, mediaList, text)
        if (send) {
            model.messageSender?.createCaptionedAttachment(
                media.attachmentData,
                text.toString(),
                media.compressMedia,
                emptySet(),
                null
            )
        } else {
            model.messageSender?.createAttachment(
                media.attachmentData,
                media.compressMedia,
                emptySet(),
                null
            )
        }
    }
    // If the last item did not carry the caption, it has not been sent yet. With no media, this
    // index is -1.
    val send = model.shouldSendOnEnter(
        mediaList.lastIndex,
        mediaList,
        text
    )
    // Blank captions are dropped instead of being sent as empty messages.
    if (!send && !text.isBlank()) {
        model.messageSender?.createMessage(text, isMarkdownEnabled = isMarkdownEnabled)
    }
}
