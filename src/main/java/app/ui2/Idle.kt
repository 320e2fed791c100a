/*
 * Another data-free singleton MessageSearchUiState case, told apart from Empty by identity.
 */
package app.ui2

object Idle : MessageSearchUiState()
