/*
 * A function object that, when called, asks to leave the given composer mode.
 */
package com.fenlavel.ui.compose.components

import app.composer.ComposerMode

class SendModeExitAction(
    private val exitSpecialMode: (ComposerMode) -> Unit,
    private val beeperSendMode: ComposerMode
) : () -> Unit {

    override fun invoke() {
        exitSpecialMode(beeperSendMode)
    }
}
