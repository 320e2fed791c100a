/*
 * Replaces the trigger and the partly typed query before the cursor with a completion the user
 * picked. Each item kind yields a CompletableReplaceInstructions (replacement text plus a range),
 * or null when nothing matches. The last step applies that range replacement to the EditText's
 * editable. Text and emoji items become plain text, and avatar items become a bold or pill span
 * followed by a space.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.compose.ui.text.TextRange

import app.chat.ui.CompletableReplaceInstructions

import app.composer.AvatarCompletableUIItem
import app.composer.CompletableUIItem
import app.composer.EmojiCompletableUIItem
import app.composer.TextCompletableUIItem
import app.composer.TextWithDescriptionUIItem

import com.fenlavel.features.room.conversation.CompletableType

import com.bumptech.glide.RequestManager

import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.html.PillImageSpan

import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Inserts a chosen completable item into the EditText, replacing the trigger
 * and the partially typed text before the cursor.
 */
class CompletableInserter(
    private val editText: RichContentEditText,
    private val glideRequests: RequestManager,
    private val avatarRenderer: AvatarRenderer,
    private val context: Context,
) {
    /**
     * Reads the live text and cursor from editText, so the result depends on the field still
     * holding the text the item was matched against.
     */
    suspend operator fun invoke(item: CompletableUIItem) {
        val instructions = when (item) {
            is EmojiCompletableUIItem,
            is TextCompletableUIItem,
            is TextWithDescriptionUIItem,
            -> {
                val editableText = editText.text.toString()
                val selection = TextRange(
                    editText.selectionStart,
                    editText.selectionEnd,
                )
                val textToInsert = item.completableField
                val partialCompletableText = item.matchText
                val type = item.type
                // Only the selection end is used, and the search covers the text before it.
                // Example: with a one-character trigger X, matchText ro and the text say Xro with
                // the cursor at 7, lastIndexOf finds 4, so the range 4..7 is replaced.
                val end = selection.end
                // Last occurrence of the trigger and the typed text before the cursor
                val start = editableText.substring(0 until end).lastIndexOf(type.trigger + partialCompletableText)
                // A negative index means the typed query no longer sits before the cursor, so
                // nothing is inserted.
                if (start >= 0) {
                    // Only the Command and Emoji types produce instructions here. Commands get a
                    // trailing space, emoji get none, and any other type leaves the text
                    // unchanged.
                    when (type) {
                        CompletableType.Command ->
                            CompletableReplaceInstructions(SpannableString("$textToInsert "), TextRange(start, end))
                        CompletableType.Emoji ->
                            CompletableReplaceInstructions(SpannableString(textToInsert), TextRange(start, end))
                        else -> null
                    }
                } else {
                    null
                }
            }
            is AvatarCompletableUIItem -> {
                val editableText = editText.text.toString()
                val selection = TextRange(
                    editText.selectionStart,
                    editText.selectionEnd,
                )
                val text = item.completableField
                val partialCompletableText = item.matchText
                val type = item.type
                val end = selection.end
                // Last occurrence of the trigger and the typed text before the cursor
                val start = editableText.substring(0 until end).lastIndexOf(type.trigger + partialCompletableText)
                if (start >= 0) {
                    val builder = SpannableStringBuilder()
                    // The room mention gets bold text only. Every other name becomes a pill for
                    // the item's id, name and avatar.
                    if (text == "@room") {
                        val span = StyleSpan(Typeface.BOLD)
                        val spanStart = builder.length
                        builder.append(text)
                        builder.setSpan(span, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        val span = PillImageSpan(
                            glideRequests,
                            avatarRenderer,
                            context,
                            MatrixItem.UserItem(item.matrixId, item.completableField, item.avatarUrl),
                        )
                        span.bind(editText)
                        val spanStart = builder.length
                        builder.append(text)
                        builder.setSpan(span, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // The space is appended after setSpan, so it lies outside the span range.
                    builder.append(' ')
                    CompletableReplaceInstructions(SpannableString(SpannedString(builder)), TextRange(start, end))
                } else {
                    null
                }
            }
        }
        // Replacing with spanned text keeps its spans, and null instructions or a null editable
        // leave the field unchanged.
        instructions?.let { i ->
            editText.text?.replace(i.selection.start, i.selection.end, i.text)
        }
    }
}
