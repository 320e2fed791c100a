/*
 * Pairs a CompletableType with its content string as a CompletableResult, and compares instances
 * by value on both fields instead of by reference.
 */
package app.composer

import com.fenlavel.features.room.conversation.CompletableType

class CompletableContent(val type: CompletableType, val content: String) : CompletableResult() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompletableContent) return false
    if (type != other.type) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    // Folds both fields with the 31 multiplier, so any two instances that equals calls equal also
    // hash alike.
    result = 31 * result + content.hashCode()
    return result
  }

  override fun toString(): String {
    return "CompletableContent(type=$type, content=$content)"
  }
}
