/*
 * Lists the outcomes of a message-send checkpoint, each paired with its string form.
 */
package com.fenlavel.api

enum class MessageSendCheckpointStatus(val status: String) {
  SUCCESS("SUCCESS"),
  PERM_FAILURE("PERM_FAILURE"),
}
