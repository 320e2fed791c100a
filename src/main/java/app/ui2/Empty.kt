/*
 * A singleton MessageSearchUiState case that carries no data.
 */
package app.ui2

object Empty : MessageSearchUiState()
