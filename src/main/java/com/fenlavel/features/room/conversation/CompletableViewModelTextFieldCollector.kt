/*
 * Turns each composer mode into a completion result by scanning the text left of the cursor
 * backwards for a trigger character. A match yields the trigger's type plus the text typed after
 * it. Otherwise NoContent is emitted, so downstream gets one result per mode.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.CompletableContent
import app.composer.CompletableResult
import app.composer.NoContent
import kotlinx.coroutines.flow.FlowCollector

internal class CompletableViewModelTextFieldCollector(
    private val downstream: FlowCollector<CompletableResult>,
    private val viewModel: CompletableViewModel
) : FlowCollector<ComposerMode> {
    override suspend fun emit(value: ComposerMode) = with(value) {
        // Command triggers are considered only in Regular mode; in other modes
        // CompletableType.Command is dropped below.
        val inlineCommandsEnabled = this is ComposerMode.Regular
        // With the cursor at 0, index is -1, so the slice is empty and the result is NoContent.
        val index = textFieldState.selection.end - 1
        val beforeCursor = textFieldState.text.slice(0..index)
        // Scanned backwards from the cursor up to the nearest whitespace
        val reversedBeforeCursor = beforeCursor.reversed()

        val activeCompletables = CompletableType.values().asIterable()
            .let { if (inlineCommandsEnabled) it else it.minus(CompletableType.Command) }

        var result: CompletableResult = NoContent
        for (i in 0 until reversedBeforeCursor.length) {
            val char = reversedBeforeCursor[i]
            // Whitespace ends the current word, so a trigger further back never matches.
            if (listOf(' ', '\n').contains(char)) break

            // Non-trigger characters, and triggers that fail both checks below, keep the scan
            // moving backwards.
            val completableType = activeCompletables.firstOrNull { it.trigger == char } ?: continue
            val lastIndex = beforeCursor.length - 1
            // Text typed after the trigger character
            val beforeCursorSlice = reversedBeforeCursor.slice(0 until i).reversed().toString()
            // When i equals lastIndex, the trigger is the first character of the whole text, which
            // counts for every type. A command trigger anywhere else never completes.
            if (i == lastIndex) {
                result = CompletableContent(completableType, beforeCursorSlice)
                break
            }
            // A trigger counts only at the start of a word, except for commands
            if (i + 1 <= lastIndex && completableType != CompletableType.Command &&
                (reversedBeforeCursor[i + 1] == ' ' || reversedBeforeCursor[i + 1] == '\n')
            ) {
                // Example: for "hi " then a trigger then "al", the trigger is at i = 2 of the
                // reversed text and index 3 is a space, so the content is "al".
                result = CompletableContent(completableType, beforeCursorSlice)
                break
            }
        }

        // This runs for every mode, so downstream also sees NoContent when nothing matched.
        downstream.emit(result)
    }
}
