package com.fenlavel.ui.compose.activity

import com.google.accompanist.systemuicontroller.SystemUiControllerKt
import el.d_2
import hg.b
import unnamed.SystemBarsHelper

/**
 * Holds one fixed colour; each invoke reapplies the same bgColor.
 */
private class StatusBarColorAction(
    private val systemUiController: b,
    private val bgColor: Long,
) : Function0<Unit> {
    override fun invoke() {
        // The mask 6 leaves the remaining parameters at their defaults.
        SystemBarsHelper.applyBarColor(systemUiController, bgColor, false, 6)
        val color = bgColor
        val luminance = d_2.A(color)
        // Light backgrounds get dark icons.
        val darkIcons = luminance > 0.5f
        // Only values strictly above 0.5 give dark icons, so exactly 0.5 keeps light icons.
        systemUiController.b(color, darkIcons, true, SystemUiControllerKt.b)
    }
}
