package app.chat.ui

/**
 * A single shared instance, so state checks can compare by identity.
 */
object EmptyState : UiState()
