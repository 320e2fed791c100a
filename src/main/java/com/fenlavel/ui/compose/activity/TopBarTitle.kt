/*
 * Draws the top bar's row content. It holds a back-arrow IconButton that calls the activity's
 * onBackPressed, followed by the "SMS Bridge" title at 16sp in titleColor. The class stands in for
 * a composable lambda, taking the RowScope, the composer and a change mask. The mask lets the
 * whole body be skipped when nothing changed and the composer is skipping.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope

private class TopBarTitle(
    private val activity: ManageSmsBridgeActivity,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The RowScope argument is not read; the row only receives the two children in order.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each click calls onBackPressed at that moment, so back handling stays with the
            // activity.
            IconButton(
                {
                    activity.onBackPressed()
                },
                null,
                false,
                null,
                backArrow,
                composer,
                0x6000,
                0b1110,
            )
            // Only the text, its color and its font size are given; the other nulls and zeros
            // leave the remaining Text parameters at their defaults.
            Text(
                "SMS Bridge",
                null,
                titleColor(composer),
                16.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                3078,
                0,
                65522,
            )
        }
    }
}
