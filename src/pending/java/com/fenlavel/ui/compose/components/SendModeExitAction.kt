package com.fenlavel.ui.compose.components

import model.BeeperSendMode

/**
 * Binds the mode so the exit action reports which mode to leave.
 */
class SendModeExitAction(
    private val exitSpecialMode: (BeeperSendMode) -> Unit,
    private val beeperSendMode: BeeperSendMode
) : () -> Unit {

    override fun invoke() {
        exitSpecialMode(beeperSendMode)
    }
}
