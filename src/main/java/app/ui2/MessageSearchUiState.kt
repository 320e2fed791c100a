package app.ui2

/**
 * What the message search settings screen shows: nothing yet, search turned off, or the search database's figures.
 */
sealed class MessageSearchUiState
