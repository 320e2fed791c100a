/*
 * Paints both system bars with one background color, passed as the packed Long of a Color and
 * turned back into a Color through toULong at each use.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController

private class StatusBarColorAction(
    private val systemUiController: SystemUiController,
    private val bgColor: Long,
) : Function0<Unit> {
    override fun invoke() {
        // The mask 6 leaves the remaining parameters at their defaults.
        systemUiController.setStatusBarColor(Color(bgColor.toULong()))
        val color = bgColor
        val luminance = Color(color.toULong()).luminance()
        // Light backgrounds get dark icons.
        val darkIcons = luminance > 0.5f
        // White has luminance 1 and gets dark icons; black has 0 and gets light ones.
        systemUiController.setNavigationBarColor(Color(color.toULong()), darkIcons, true)
    }
}
