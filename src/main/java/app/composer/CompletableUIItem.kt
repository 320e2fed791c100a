/*
 * Common fields shared by every completion entry: field, type and match text.
 */
package app.composer

import com.fenlavel.features.room.conversation.CompletableType

sealed class CompletableUIItem {
  abstract val completableField: String
  abstract val type: CompletableType
  abstract val matchText: String
}
