/*
 * Pairs each completable kind with the single character that triggers it.
 */
package com.fenlavel.features.room.conversation

enum class CompletableType(val trigger: Char) {
    Command('/'),
    Member('@'),
    Room('#'),
    Emoji(':')
}
