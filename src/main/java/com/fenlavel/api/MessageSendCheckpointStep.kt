/*
 * Lists the stages of a message-send checkpoint, each paired with its string form.
 */
package com.fenlavel.api

enum class MessageSendCheckpointStep(val step: String) {
  CLIENT("CLIENT"),
  REMOTE("REMOTE"),
}
